package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** The GPX row opens the document picker; the picked file is copied, read and stored as a route. */
    @Test
    fun gpxRowImportsThePickedFile() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ImportExportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)

        (list.findViewHolderForAdapterPosition(2) as ItemViewHolder).binding.container.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        val gpx = File(activity.cacheDir, "ridge.gpx").apply {
            writeText("""<gpx version="1.1" creator="t" xmlns="http://www.topografix.com/GPX/1/1"><trk><name>Ridge</name><trkseg>
                <trkpt lat="47.10" lon="11.20"/><trkpt lat="47.11" lon="11.21"/></trkseg></trk></gpx>""")
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(gpx)))
        val end = System.currentTimeMillis() + 10_000
        while (fragment.importViewModel.importState.value !is ResultState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(ImportStatus.SUCCESS, (fragment.importViewModel.importState.value as ResultState).result.status)
        val routes = Executors.newSingleThreadExecutor().let { ex -> ex.submit<List<LocationRoute>> { AppDatabase.getDatabase(activity).routesDao().getRoutes() }.get().also { ex.shutdown() } }
        assertEquals(listOf("Ridge"), routes.map { it.routeName })
    }

    /** The database export writes a zip; importing it after the route was deleted brings the route back. */
    @Test
    fun databaseBackupRestoresTheRoutes() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = ImportExportFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val dao = AppDatabase.getDatabase(activity).routesDao()
        runBlocking(Dispatchers.IO) { dao.insert(LocationRoute("r1").apply { routeName = "Canal" }) }

        fragment.pendingImportExportTask = 1
        fragment.proceedWithCurrentTask()
        val end = System.currentTimeMillis() + 10_000
        while (fragment.importJob?.isCompleted != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val zip = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!.listFiles()!!.single { it.name.endsWith(".zip") }
        runBlocking(Dispatchers.IO) { dao.deleteRoute("r1") }

        assertEquals(ImportStatus.SUCCESS, runBlocking { fragment.importFromPath(zip.path) }.status)
        assertEquals(listOf("Canal"), runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(activity).routesDao().getRoutes() }.map { it.routeName })
    }
}
