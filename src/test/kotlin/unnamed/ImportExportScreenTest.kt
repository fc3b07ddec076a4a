/*
 * Drives the import/export screen through its list rows and dialogs, answers the document picker
 * by hand and checks what reaches the database, the files and MediaStore. Each test hosts
 * ImportExportFragment either in a bare AppCompatActivity or inside RecordRouteActivity's
 * navigation. It lays out the RecyclerView by hand so view holders exist, then clicks rows by
 * adapter position. The screen's work finishes off the main thread, so waitFor and one inline loop
 * alternate idling the main looper with short sleeps until a condition holds or ten seconds pass.
 * The view-model factory's static instance is cleared before each test, and both database
 * singletons are closed after each.
 */
package unnamed

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ImportExportScreenTest {
    /**
     * AndroidViewModelFactory keeps the first Application it was given in a static field, and
     * Robolectric makes a new Application per test: cleared, the view models get this test's.
     */
    @Before
    fun freshViewModelFactory() {
        // Reflection is used because the field is not accessible; a static field is set with a
        // null receiver.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabase() {
        // AppDatabase and TempDatabase are each closed and dropped, so the next test does not get
        // one tied to this test's Application.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        TempDatabase.INSTANCE?.close()
        TempDatabase.INSTANCE = null
    }

    /** The GPX row opens the document picker; the picked file is copied, read and stored as a route with its thumbnail. */
    @Test
    fun gpxRowImportsThePickedFileWithItsThumbnail() {
        // The theme is set before setup(), so the fragment's views inflate under it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ImportExportFragment()
        // commitNow attaches the fragment at once, so requireView() works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // RecyclerView makes no view holders until it is measured and laid out; the tall
        // 4000-pixel layout leaves room for the rows the test clicks.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)

        (list.findViewHolderForAdapterPosition(2) as ItemViewHolder).binding.container.performClick()
        // Robolectric records the intent the click started; an OPEN_DOCUMENT action shows that row
        // 2 opened the document picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        // A minimal GPX 1.1 file with one named two-point track; the track name Ridge becomes the
        // route name.
        val gpx = File(activity.cacheDir, "ridge.gpx").apply {
            writeText("""<gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Ridge</name><trkseg>
                <trkpt lat="47.10" lon="11.20"/><trkpt lat="47.11" lon="11.21"/></trkseg></trk></gpx>""")
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
        val end = System.currentTimeMillis() + 10_000
        // Waits until the import view model reaches a ResultState, idling the main looper so
        // posted work runs, for at most ten seconds.
        while (fragment.importViewModel.importState.value !is ResultState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the loop timed out, the cast fails here.
        assertEquals(ImportStatus.SUCCESS, (fragment.importViewModel.importState.value as ResultState).result.status)
        // The DAO is read on a one-off single-thread executor, and the test blocks on its Future
        // before shutting the executor down.
        val routes = Executors.newSingleThreadExecutor().let { ex -> ex.submit<List<LocationRoute>> { AppDatabase.getDatabase(activity).routesDao().getRoutes() }.get().also { ex.shutdown() } }
        assertEquals(listOf("Ridge"), routes.map { it.routeName })
        // The thumbnail can appear after the row, so the test waits until the file has content.
        waitFor { CloseUtils.getThumbFile(activity, routes[0].locationRouteUuid).length() > 0 }
    }

    /**
     * The database export writes a zip. Picked on the backup row after the route was deleted, a file
     * that is no zip and then the zip each show their message, and the saved routes list shows the
     * restored route.
     */
    @Test
    fun backupRestoreShowsItsMessageAndTheRestoredRoutes() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).routesDao()
        // The route is inserted before the activity starts, so the export that follows contains
        // it.
        runBlocking(Dispatchers.IO) { dao.insert(LocationRoute("r1").apply { routeName = "Canal" }) }
        val activity = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        activity.navigateToDestination(R.id.importExportDatabase)
        // Navigation attaches the fragment after this call returns, so the test waits for its
        // view.
        waitFor { activity.importExportFragment?.view != null }
        val fragment = activity.importExportFragment!!

        // Task 1 is the database export; the test waits until its job completes.
        fragment.pendingImportExportTask = 1
        fragment.proceedWithCurrentTask()
        waitFor { fragment.importJob?.isCompleted == true }
        // The export lands in the app's external Documents folder, and single() requires exactly
        // one zip there.
        val zip = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.listFiles()!!.single { it.name.endsWith(".zip") }
        // Deleting the route after the export lets the restore be seen bringing it back.
        runBlocking(Dispatchers.IO) { dao.deleteRoute("r1") }

        // Each restore taps the backup row at position 1, accepts the rules dialog and answers the
        // picker with the given file. It then waits for a showing AlertDialog other than the rules
        // one and returns that dialog's message.
        val restore = { file: File ->
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            list.measure(0, 0); list.layout(0, 0, 1080, 4000)
            (list.findViewHolderForAdapterPosition(1) as ItemViewHolder).binding.container.performClick()
            val rules = ShadowDialog.getLatestDialog() as AlertDialog
            rules.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            waitFor { ShadowDialog.getLatestDialog().let { it !== rules && it is AlertDialog && it.isShowing } }
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        }
        // The name ends in .zip but the content is plain text, so only the content marks it as not
        // a zip.
        val notZip = File(activity.cacheDir, "notes.zip").apply { writeText("no zip") }
        // The bad file goes first and must report insufficient files; the real zip then reports
        // success.
        assertEquals(activity.getString(R.string.import_status_insufficient_files), restore(notZip))
        assertEquals(activity.getString(R.string.import_status_success), restore(zip))

        activity.navigateToDestination(R.id.routeListFragment)
        // The saved routes list must show exactly one row, the restored route.
        waitFor { activity.findViewById<RecyclerView>(R.id.routesList)?.adapter?.itemCount == 1 }
    }

    /** MediaStore's provider as a device has it: each inserted entry is a file under files/media. */
    class MediaProvider : ContentProvider() {
        /**
         * Maps each inserted Uri to its backing file; the test reads the written export from here.
         */
        val files = HashMap<Uri, File>()
        override fun onCreate() = true
        /**
         * Entries are numbered in insertion order, so the first insert returns the given Uri with
         * /1 appended. Its file is named by DISPLAY_NAME under files/media.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${files.size + 1}").also {
            files[it] = File(context!!.filesDir, "media").apply { mkdirs() }.resolve(values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        }
        /**
         * getValue throws for a Uri that was never inserted; the mode string is turned into
         * ParcelFileDescriptor flags.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(files.getValue(uri), ParcelFileDescriptor.parseMode(mode))
        /**
         * Updates report one row changed, deletes report none, and queries return no cursor.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
        override fun getType(uri: Uri): String? = null
    }

    /** A saved route chosen in the GeoJSON export dialog is written through MediaStore as a FeatureCollection. */
    @Test
    fun geoJsonExportWritesTheRouteThroughMediaStore() {
        // Registers the provider under the media authority, so the app's MediaStore calls reach
        // it.
        val media = Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val app = RuntimeEnvironment.getApplication()
        val route = LocationRoute("g1").apply { routeName = "Dune" }
        // Writes the route's GPX from two points; the route is then pointed at the written file
        // and marked downloaded before it is stored.
        val written = GpxFiles.writeRouteGpx(app, route, listOf(LocationPointData(52.0, 4.0), LocationPointData(52.1, 4.1)), emptyList<Any>())
        route.path = written.path; route.filePath = written.docId; route.isDownloaded = true
        runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).routesDao().insert(route) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ImportExportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits until the fragment has loaded the saved route.
        waitFor { fragment.routes.isNotEmpty() }

        ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime() - 1000  // no tap within the last second
        // Task 7 opens the GeoJSON export chooser, which is found by its fragment tag once the
        // looper has run.
        fragment.pendingImportExportTask = 7
        fragment.proceedWithCurrentTask()
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = activity.supportFragmentManager.findFragmentByTag("r71") as ExportDialogFragment
        // Lays out the route list so position 0 has a holder, then selects that route.
        chooser.binding.rvRouteNames.run { measure(0, 0); layout(0, 0, 1000, 1000); findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        chooser.binding.btnOk.performClick()
        // The export is done when an AlertDialog message names a .geojson file.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.contains(".geojson") == true }

        // single() requires that exactly one entry was inserted through the provider.
        val json = JSONObject(media.files.values.single().readText())
        assertEquals("FeatureCollection", json.getString("type"))
        val line = json.getJSONArray("features").getJSONObject(0).getJSONObject("geometry")
        assertEquals("LineString", line.getString("type"))
        // GeoJSON puts longitude first, so the point (52.0, 4.0) becomes [4,52]; JSONObject writes
        // whole doubles without a decimal part.
        assertEquals("[[4,52],[4.1,52.1]]", line.getJSONArray("coordinates").toString())
    }

    /**
     * Checks done every ten milliseconds, idling the main looper in between, for up to ten
     * seconds; check() then fails with "timed out" if the condition still does not hold.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        check(done()) { "timed out" }
    }
}
