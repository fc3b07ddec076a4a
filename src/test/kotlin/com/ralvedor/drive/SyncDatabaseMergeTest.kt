/*
 * Checks that SyncDatabase.appendDatabase merges a restored backup into the app database. Backup
 * routes join the app's routes, while a uuid already on the device keeps the device's row. Points
 * from the backup's older LocationPoint table move across, and afterwards the backup is left
 * empty. Both databases are seeded off the main thread, the merge runs under runBlocking, and the
 * results are read back off the main thread. Both databases are singletons held in INSTANCE, so
 * the @After step closes and clears them to give the next test fresh instances.
 */
package com.ralvedor.drive

import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** A restored backup (TempAppDatabase) merged into the app's database, as the Drive restore does after its download. */
@RunWith(RobolectricTestRunner::class)
class SyncDatabaseMergeTest {
    /**
     * A getter, not a stored value, so each use asks Robolectric for the application of the test
     * now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> offMain(block: () -> T): T {
        // Uses a fresh single-thread executor per call. get() blocks the test until the block ends
        // and rethrows its exception wrapped in an ExecutionException. The finally lets the thread
        // end even then.
        val executor = Executors.newSingleThreadExecutor()
        try {
            return executor.submit(block).get()
        } finally {
            executor.shutdown()
        }
    }

    @After
    fun closeDatabases() {
        // Closing alone would leave the singleton handing out a closed database; clearing INSTANCE
        // makes getDatabase open a new one.
        AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null
        TempDatabase.INSTANCE?.close(); TempDatabase.INSTANCE = null
    }

    @Test
    fun restoredRoutesAndTheirPointsJoinTheAppDatabase() {
        offMain {
            AppDatabase.getDatabase(app).routesDao().insert(LocationRoute("on-device").apply { routeName = "Kept" })
            val temp = TempDatabase.getDatabase(app)
            // A backed-up route with no creation time; the assertions below expect the merge to
            // fill one in.
            temp.routesDao().insert(LocationRoute("1589000000000").apply { routeName = "Old walk"; createdAtDevice = null })
            // Same uuid as the on-device route; the test expects the device's name "Kept" to
            // survive, so the merge must not overwrite existing rows.
            temp.routesDao().insert(LocationRoute("on-device").apply { routeName = "Renamed in backup" })
            // the older version's point table, as the backed-up file holds it
            val db = temp.openHelper.writableDatabase
            // Created by raw SQL on the helper's connection, outside Room's entities, so
            // appendDatabase has to read this older layout itself.
            db.execSQL("CREATE TABLE LocationPoint (latLngId INTEGER PRIMARY KEY AUTOINCREMENT, routeUID TEXT, latitude REAL, longitude REAL)")
            db.execSQL("INSERT INTO LocationPoint (routeUID, latitude, longitude) VALUES ('1589000000000', 41.1, -8.6), ('1589000000000', 41.2, -8.7)")
        }

        // appendDatabase suspends; runBlocking holds the test thread until it returns its Boolean.
        val restored = runBlocking { SyncDatabase.getInstance(app).appendDatabase() }

        assertEquals(true, restored)
        val routes = offMain { AppDatabase.getDatabase(app).routesDao().getRoutes() }.associateBy { it.locationRouteUuid }
        // Exactly two keys, so the clashing uuid yields one route, not a duplicate.
        assertEquals(setOf("on-device", "1589000000000"), routes.keys)
        assertEquals("Kept", routes.getValue("on-device").routeName)
        assertEquals("Old walk", routes.getValue("1589000000000").routeName)
        assertEquals("2020-05-09T04:53:20.000Z", routes.getValue("1589000000000").createdAtDevice)
        val points = offMain { AppDatabase.getDatabase(app).locationPointsDao().getAllLocationPoint("1589000000000") }
        assertEquals(listOf(41.1 to -8.6, 41.2 to -8.7), points.map { it.latitude to it.longitude })
        // Both the backup's routes and its points are expected to be gone after a successful
        // merge.
        assertEquals(0, offMain { TempDatabase.getDatabase(app).routesDao().getRoutesCount() })
        assertEquals(0, offMain { TempDatabase.getDatabase(app).locationPointsDao().getAllLocationPoint("1589000000000").size })
    }
}
