/*
 * Tests the routes table through the app database. Every DAO call runs on a short-lived
 * single-thread executor. One test writes a route with distance, duration, file path and the
 * downloaded flag, then reads it back field by field. The other soft-deletes one of two synced
 * routes. That route drops out of the route list but is returned as unsynced, carrying the
 * deletion timestamp. The database singleton is closed and cleared after each test.
 */
package com.ralvedor.database

import com.ralvedor.entity.LocationRoute
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RoutesDaoTest {
    /**
     * A getter, so each access fetches the DAO from whatever database instance is current.
     */
    private val dao get() = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).routesDao()

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> offMain(block: () -> T): T {
        val executor = Executors.newSingleThreadExecutor()
        try {
            // get blocks until the block finishes and rethrows any failure wrapped in an
            // ExecutionException.
            return executor.submit(block).get()
        } finally {
            executor.shutdown()
        }
    }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun savedRouteIsReadBack() {
        val route = LocationRoute("uuid-1").apply {
            routeName = "Morning"; distanceMeters = 1234.5; durationSeconds = 61.25; filePath = "routes/a.gpx"
            isDownloaded = true
        }
        offMain { dao.insert(route) }

        val back = offMain { dao.getRoutes() }.single()
        assertEquals("uuid-1", back.locationRouteUuid)
        assertEquals("Morning", back.routeName)
        assertEquals(1234.5, back.distanceMeters!!, 0.0)
        assertEquals(61.25, back.durationSeconds!!, 0.0)
        assertEquals("routes/a.gpx", back.filePath)
        // The start time set when the route object is built comes back unchanged.
        assertEquals(route.startedAt, back.startedAt)
        // Only the downloaded flag was set, and the synced and deleted flags read back false.
        assertEquals(listOf(true, false, false), listOf(back.isDownloaded, back.isSynced, back.isDeleted))
    }

    @Test
    fun softDeletedRouteIsNotListedButWaitsForSync() {
        offMain {
            dao.insert(LocationRoute("kept").apply { isSynced = true })
            dao.insert(LocationRoute("gone").apply { isSynced = true })
            // The second argument is the device update time stored on the route.
            dao.softDeleteRoute("gone", "2025-01-02T03:04:05.000Z")
        }

        // Soft-deleted routes are filtered out of getRoutes.
        assertEquals(listOf("kept"), offMain { dao.getRoutes() }.map { it.locationRouteUuid })
        // The deletion clears the synced flag set at insert, so "gone" is the only unsynced route.
        val unsynced = offMain { dao.getUnsyncedRoutes() }.single()
        assertEquals("gone", unsynced.locationRouteUuid)
        assertEquals("2025-01-02T03:04:05.000Z", unsynced.updatedAtDevice)
    }
}
