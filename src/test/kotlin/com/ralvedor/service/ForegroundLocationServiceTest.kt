/*
 * Starts ForegroundLocationService, pushes two GPS readings through the LocationManager shadow,
 * and checks that both land in TempLocationDatabase in order and with their speed. The database is
 * polled on a separate executor for up to 10 s. The @After step closes and clears its singleton so
 * the next test opens a fresh instance.
 */
package com.ralvedor.service

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRecord
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundLocationServiceTest {
    @After
    fun closeDatabase() {
        TempLocationDatabase.INSTANCE?.close()
        TempLocationDatabase.INSTANCE = null
    }

    /**
     * Only latitude and time vary between calls. Longitude, accuracy (5 m) and speed (4 m/s) are
     * the same for every reading.
     */
    private fun fix(lat: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 13.4; accuracy = 5f; speed = 4f; this.time = time
        elapsedRealtimeNanos = time * 1_000_000 // LocationManager spaces deliveries by this clock
    }

    @Test
    fun fixesPushedWhileRecordingAreStoredInTheTempDatabase() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val service = Robolectric.buildService(ForegroundLocationService::class.java, Intent(app, ForegroundLocationService::class.java))
            .create().startCommand(0, 1)

        val locationManager = app.getSystemService(LocationManager::class.java)
        val t0 = System.currentTimeMillis()
        shadowOf(locationManager).simulateLocation(fix(52.5000, t0))
        // Passing t0 + 5000 also moves elapsed realtime 5 s on, since the helper derives it from
        // time.
        shadowOf(locationManager).simulateLocation(fix(52.5004, t0 + 5_000)) // 44 m in 5 s

        val executor = Executors.newSingleThreadExecutor() // Room refuses the main thread
        var records = emptyList<LocationRecord>()
        val deadline = System.currentTimeMillis() + 10_000
        // Ends as soon as two records are stored or 10 s pass. Each round queries afresh on the
        // executor.
        while (records.size < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            records = executor.submit<List<LocationRecord>> {
                TempLocationDatabase.getInstance(app).routesDao().getAllLocationsResume()
            }.get()
        }
        executor.shutdown()
        // Destroyed only after polling, so the service keeps receiving updates while records are
        // read.
        service.destroy()

        // Comparing whole lists checks the count and the order as well as the values.
        assertEquals(listOf(52.5000, 52.5004), records.map { it.latitude })
        assertEquals(listOf(4f, 4f), records.map { it.speed })
    }
}
