/*
 * Checks two ways routes enter the app database. Rows in the temporary database are moved in when
 * the splash screen starts. Rows in a backup SQLite file are read by RouteBackupReader and then
 * stored. The @After step closes and clears both database singletons, so each test opens them
 * fresh.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.ralvedor.activities.SplashActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Routes moved in from the temporary database at start-up, and routes read from an iOS backup. */
@RunWith(RobolectricTestRunner::class)
class RouteMigrationTest {
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabases() {
        AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null
        TempDatabase.INSTANCE?.close(); TempDatabase.INSTANCE = null
    }

    @Test
    fun tempRoutesMoveIntoTheAppDatabaseAtStart() {
        val temp = TempDatabase.getDatabase(app).routesDao()
        runBlocking(Dispatchers.IO) {
            AppDatabase.getDatabase(app).routesDao().insert(LocationRoute("on-device").apply { routeName = "Kept" })
            // This row arrives synced and with a server id; the assertions expect both to be
            // dropped once it is moved.
            temp.insert(LocationRoute("from-temp").apply { routeName = "Moved"; isSynced = true; id = "server-id" })
            // This row has the same uuid as the row already on the device, and the assertions
            // expect the device's "Kept" name to win.
            temp.insert(LocationRoute("on-device").apply { routeName = "Duplicate" })
        }

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Up to 100 polls. While the temporary table still has rows, each poll sleeps 20 ms and
        // idles the looper. Nothing fails here if time runs out; the final count assertion does.
        repeat(100) { if (runBlocking(Dispatchers.IO) { temp.getRoutesCount() } > 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }

        val routes = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).routesDao().getRoutes() }.associateBy { it.locationRouteUuid }
        assertEquals("Kept", routes.getValue("on-device").routeName)
        val moved = routes.getValue("from-temp")
        assertEquals(Triple("Moved", false, null), Triple(moved.routeName, moved.isSynced, moved.id))
        assertEquals(0, runBlocking(Dispatchers.IO) { temp.getRoutesCount() })
    }

    @Test
    fun iosBackupRoutesAreImported() = runBlocking(Dispatchers.IO) {
        val file = File(app.cacheDir, "ios.sqlite")
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE ZLOCATIONROUTE (ZLOCATION_ROUTES_UUID TEXT, ZROUTE_NAME TEXT, ZSTARTED_AT REAL, ZDISTANCE_METERS REAL, ZIS_DELETED INTEGER)")
            // Three rows: one live, one marked deleted, and one whose uuid is only spaces. Only
            // the first is expected in the database.
            db.execSQL("INSERT INTO ZLOCATIONROUTE VALUES ('ios-1', 'Harbour walk', 1.5, 1234.5, 0), ('ios-2', 'Gone', 2.0, 10.0, 1), ('  ', 'No id', 3.0, 1.0, 0)")
        }

        val routes = RouteBackupReader.readRoutes(file)!!
        RouteBackupReader.importRoutes(app, routes)

        val stored = AppDatabase.getDatabase(app).routesDao().getRoutes().single()
        assertEquals("ios-1" to "Harbour walk", stored.locationRouteUuid to stored.routeName)
        // The expected value is 978307201500 ms, which is 978307200000 plus 1500, so the reader
        // turns ZSTARTED_AT's 1.5 into 1.5 s past that fixed offset.
        assertEquals(LocationRoute.toIso(978307201500L), stored.startedAt)
        assertEquals(1234.5, stored.distanceMeters!!, 0.0)
    }
}
