/*
 * Checks the temporary location table. The test inserts two fixes on a worker thread, then reads
 * all locations back in insertion order and reads the latest speed. It closes and clears the
 * database singleton afterwards, so the next test opens a fresh instance.
 */
package com.ralvedor.database

import com.ralvedor.entity.LocationRecord
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationRecordDaoTest {
    @After
    fun closeDatabase() {
        // Clearing INSTANCE makes the next getInstance open a new database rather than reuse a
        // closed one.
        TempLocationDatabase.INSTANCE?.close()
        TempLocationDatabase.INSTANCE = null
    }

    @Test
    fun recordedFixesComeBackOldestFirstWithTheNewestSpeed() {
        val executor = Executors.newSingleThreadExecutor() // Room refuses the main thread, which the test runs on
        // Future.get blocks until both reads are done and rethrows any failure from the worker.
        val (records, latestSpeed) = executor.submit<Pair<List<LocationRecord>, Float?>> {
            val dao = TempLocationDatabase.getInstance(RuntimeEnvironment.getApplication()).routesDao()
            for ((lat, speed) in listOf(40.1 to 1.5f, 40.2 to 2.5f)) {
                dao.insert(LocationRecord().apply { latitude = lat; longitude = -3.7; this.speed = speed })
            }
            dao.getAllLocationsResume() to runBlocking { dao.getLatestSpeed() }
        }.get()
        executor.shutdown()

        assertEquals(listOf(40.1, 40.2), records.map { it.latitude })
        // Ids are assigned 1 and 2 in insertion order.
        assertEquals(listOf(1L, 2L), records.map { it.id })
        // The newest speed is the second fix's, 2.5.
        assertEquals(2.5f, latestSpeed!!, 0f)
    }
}
