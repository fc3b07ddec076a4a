package unnamed

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.service.ForegroundLocationService
import java.io.File
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
class RecordRouteFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabases() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        TempLocationDatabase.INSTANCE?.close()
        TempLocationDatabase.INSTANCE = null
        MapPrefs.prefs.edit().clear().commit() // MapPrefs keeps the first test's store
    }

    private fun fix(lat: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 13.4; accuracy = 5f; speed = 4f; this.time = time
        elapsedRealtimeNanos = time * 1_000_000 // LocationManager spaces deliveries by this clock
    }

    /** Runs the main looper (and real time, for Room's IO threads) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    @Test
    fun aRouteRecordedOnTheHomeScreenIsSavedWithItsTrack() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val home = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get().homeFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the buttons' one-second guard

        // Start: the free route limit is checked, then the recording service is started.
        home.binding.btnStartRecording.performClick()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(ForegroundLocationService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val locationManager = app.getSystemService(LocationManager::class.java)
        val t0 = System.currentTimeMillis()
        shadowOf(locationManager).simulateLocation(fix(52.5000, t0))
        shadowOf(locationManager).simulateLocation(fix(52.5004, t0 + 5_000)) // 44 m in 5 s
        waitFor { home.speedSamples.size >= 2 }

        // Stop, then name the route in the save dialog.
        home.binding.btnStopRecording.performClick()
        shadowOf(Looper.getMainLooper()).idle() // the save dialog is committed
        service.get().onDestroy()
        val dialog = home.parentFragmentManager.findFragmentByTag("SaveRouteDialogFragment") as SaveRouteDialogFragment
        dialog.binding.routeNameInput.setText("Morning walk")
        dialog.binding.saveButton.performClick()

        var rows = emptyList<LocationRoute>()
        waitFor {
            rows = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).routesDao().getRoutes() }
            rows.isNotEmpty()
        }
        val row = rows.single()
        assertEquals("Morning walk", row.routeName)
        assertEquals(44.0, row.distanceMeters!!, 5.0)
        assertEquals(2, GpxFiles.readPoints(File(GpxFiles.getRoutesDir(app), row.locationRouteUuid + ".gpx")).size)
    }
}
