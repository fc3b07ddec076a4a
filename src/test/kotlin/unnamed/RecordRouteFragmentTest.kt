package unnamed

import android.Manifest
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.service.ForegroundLocationService
import com.rayo.routerecorder.R
import com.rayo.stubserver.SyncServer
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class RecordRouteFragmentTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearSharedState() {
        // The process-wide click guard and prefs outlive other tests in the same sandbox.
        ClickDebouncer.lastClickTime = 0L
        MapPrefs.prefs.edit().clear().commit()
        // AndroidX's view-model factory keeps the first application of the run (a device has one): this test's instead.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun closeDatabases() {
        // AndroidX's view-model factory keeps the first application of the run, so the screen's view
        // model may have opened another test's database file, which later tests open again: the
        // file this test wrote goes with it.
        val file = AppDatabase.INSTANCE?.openHelper?.writableDatabase?.path?.let(::File)
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        file?.let { SQLiteDatabase.deleteDatabase(it) }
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

    /** The home screen of a returning user on a phone with a network (the map loads). */
    private fun openHome(): ActivityController<RecordRouteActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val screen = Robolectric.buildActivity(RecordRouteActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the buttons' one-second guard
        return screen
    }

    @Test
    fun eachChipOpensItsOwnScreen() {
        val activity = openHome().get()
        activity.homeFragment.binding.clAccuracyChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pu0") is ConfirmDialog) // the recording mode
        activity.homeFragment.binding.clSavedRoutesChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is RouteListFragment)
    }

    /** The recording-mode dialog marks the stored mode, the first one (high accuracy) too. */
    @Test
    fun theRecordingModeDialogMarksTheStoredMode() {
        MapPrefs.put("high_accuracy", "recording_mode")
        val activity = openHome().get()
        activity.homeFragment.binding.clAccuracyChip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("pu0") as ConfirmDialog).dialog as AlertDialog
        assertEquals(0, dialog.listView.checkedItemPosition)
    }

    /** A rotation while the battery prompt is open leaves no dead prompt behind: the next Start records. */
    @Test
    fun aRotationWhileTheBatteryPromptIsOpenLeavesStartWorking() {
        val screen = openHome()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, false)
        screen.get().homeFragment.binding.btnStartRecording.performClick()
        waitFor { screen.get().supportFragmentManager.findFragmentByTag("BatteryPromptDialog") != null }
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(screen.get().supportFragmentManager.findFragmentByTag("BatteryPromptDialog"))
        screen.get().homeFragment.binding.btnStartRecording.performClick()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        assertNotNull(shadowOf(app).peekNextStartedService())
    }

    /** With the free limit of routes saved, Start offers the limit dialog; its Upgrade opens the paywall with the store's prices. */
    @Test
    fun theRouteLimitsUpgradeShowsThePaywallWithPrices() {
        System.setProperty("standin.billing.price.route_record_premium_monthly", "2.99 EUR")
        try {
            runBlocking(Dispatchers.IO) { repeat(5) { AppDatabase.getDatabase(app).routesDao().insert(LocationRoute("route-$it")) } }
            val activity = openHome().get()
            waitFor { activity.monthlyProductId != null }
            activity.homeFragment.binding.btnStartRecording.performClick()
            waitFor { activity.supportFragmentManager.findFragmentByTag("gu0") != null }
            (activity.supportFragmentManager.findFragmentByTag("gu0") as RouteLimitReachedDialog).binding.primaryButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val paywall = activity.supportFragmentManager.findFragmentByTag("SubscribeDialog") as SubscribeDialog
            assertEquals("2.99 EUR", paywall.binding.tvMonthlyPrice.text.toString())
        } finally {
            System.clearProperty("standin.billing.price.route_record_premium_monthly")
        }
    }

    /** An idle fix reaches the home screen through the activity; a live share from its pill starts from there. */
    @Test
    fun anIdleFixMovesTheHomeScreenWhereALiveShareStarts() {
        val server = SyncServer(0, null) {}.start().also { System.setProperty("routerecorder.server", it.baseUrl) }
        try {
            MapPrefs.put("session-token", "pref_auth_token")
            val home = openHome().get().homeFragment
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix(52.5, System.currentTimeMillis()))
            waitFor { home.lastLatLng.latitude == 52.5 }
            assertEquals(13.4, home.lastLatLng.longitude, 0.0)

            home.binding.btnShareLocation.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = home.childFragmentManager.findFragmentByTag("xu0") as ShareLiveLocationDialog
            dialog.requireView().findViewById<EditText>(R.id.etDisplayName).setText("Ana")
            dialog.requireView().findViewById<View>(R.id.btnStartSharing).performClick()
            waitFor { home.childFragmentManager.findFragmentByTag("eu0") != null }
            val sheet = home.childFragmentManager.findFragmentByTag("eu0") as LiveLocationShareSheet
            val page = URL(sheet.shareInfo.shareUrl).readText()
            assertTrue(page, page.contains("Last location: 52.5, 13.4"))
        } finally {
            server.stop()
            System.clearProperty("routerecorder.server")
        }
    }

    @Test
    fun aRouteRecordedOnTheHomeScreenIsSavedWithItsTrackAndStops() {
        val screen = openHome()
        val home = screen.get().homeFragment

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
        repeat(2) { // two stops, each saved in the stop sheet
            home.binding.btnAddStop.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (home.parentFragmentManager.findFragmentByTag("BottomSheetStopDetails") as StopDetailsSheet).binding!!.btnStopSave.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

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
        val thumbnail = CloseUtils.getThumbFile(app, row.locationRouteUuid)
        waitFor { thumbnail.length() > 0 }
        screen.pause().stop().destroy() // its view model stops reading the database
        assertEquals("Morning walk", row.routeName)
        assertEquals(44.0, row.distanceMeters!!, 5.0)
        val gpx = File(GpxFiles.getRoutesDir(app), row.locationRouteUuid + ".gpx")
        assertEquals(2, GpxFiles.readPoints(gpx).size)
        assertEquals(2, gpx.readText().split("<wpt").size - 1)
        assertTrue(thumbnail.length() > 0)

        // The saved route's stops sheet lists both.
        val shown = Robolectric.buildActivity(ShowRouteActivity::class.java,
            Intent(app, ShowRouteActivity::class.java).putExtra("route", row)).setup().get()
        waitFor { shown.stopsController!!.stops.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the one-second guard
        shown.binding.btnRouteStops.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = shown.supportFragmentManager.findFragmentByTag("BottomSheetRouteStops")!!
        assertEquals(2, sheet.requireArguments().getStringArray("names")!!.size)
    }
}
