package com.ralvedor.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralvedor.RouteRecordApp
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AdConfig
import unnamed.GpxFiles
import unnamed.SaveRouteDialogFragment
import unnamed.StopDetailsSheet
import unnamed.SubscribeDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShowRouteActivityTest {
    private val track = listOf(48.8580 to 2.2940, 48.8590 to 2.2950, 48.8600 to 2.2960)

    private val route = LocationRoute("route-1700000000000").apply {
        routeName = "Morning walk"; distanceMeters = 222.0; durationSeconds = 120.0
    }

    /** A saved route: its GPX file (with [waypoints]) in the routes folder, started with it as the "route" extra. */
    private fun showSavedRoute(waypoints: String = ""): ShowRouteActivity {
        val app = RuntimeEnvironment.getApplication()
        // Online: the route is drawn once the map reports its tiles loaded.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val intent = Intent(app, ShowRouteActivity::class.java).putExtra("route", route)
        val screen = Robolectric.buildActivity(ShowRouteActivity::class.java, intent).create()
        // The screen reads the file through its view model, whose application AndroidX keeps from the run's first one.
        File(GpxFiles.getRoutesDir(screen.get().routeViewModel.getApplication()), route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"t\" xmlns=\"http://www.topografix.com/GPX/1/1\">$waypoints<trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>"
        )
        return screen.start().postCreate(null).resume().visible().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(60) { if (!done()) { Thread.sleep(25); main.idleFor(Duration.ofMillis(100)) } }
    }

    @After
    fun cleanUp() {
        listOf("route_record_premium_monthly", "route_record_premium", "com.premium.onetime")
            .forEach { System.clearProperty("standin.billing.price.$it") }
        AdConfig.bannerEnabled = false
        // The database the screen's view model opened outlives the test: the row this test wrote goes with it.
        val file = AppDatabase.INSTANCE?.openHelper?.writableDatabase?.path?.let(::File)
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        file?.let { SQLiteDatabase.deleteDatabase(it) }
    }

    /** A tap at view pixel (x, y) on the map. */
    private fun tap(map: View, x: Int, y: Int) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
        map.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, it, x.toFloat(), y.toFloat(), 0))
    }

    @Test
    fun savedRouteIsDrawnWithItsStats() {
        val activity = showSavedRoute()
        assertEquals("Morning walk", activity.binding.tvRouteTitle.text.toString())

        // Map fragment, map-loaded callback, then the GPX read on the IO dispatcher.
        idleUntil { activity.map?.polylines?.isNotEmpty() == true }
        val map = activity.map!!
        val line = map.polylines.single().points.map { it.latitude to it.longitude }
        assertEquals(track, line)
        // Start and end pins at the two ends of the track.
        assertEquals(track.first(), activity.startMarker!!.position.let { it.latitude to it.longitude })
        assertEquals(track.last(), activity.endMarker!!.position.let { it.latitude to it.longitude })

        // 222 m in two minutes: 0.22 km, 00:02:00, 6.7 km/h.
        assertEquals("0.22 km", activity.binding.tvShowRouteDistance.text.toString())
        assertEquals("00:02:00", activity.binding.tvShowRouteDuration.text.toString())
        assertEquals("6.7 km/h", activity.binding.tvShowRouteAvgSpeed.text.toString())
    }

    @Test
    fun exportOffersThePaywallToAnUnpaidUser() {
        System.setProperty("standin.billing.price.route_record_premium_monthly", "2.99 EUR")
        val activity = showSavedRoute()
        val billing = RouteRecordApp.instance.billingLifecycle
        idleUntil { billing.productDetailsMap.isNotEmpty() }
        assertFalse(RouteRecordApp.isPremium())

        activity.binding.btnExportRoute.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val fragments = activity.supportFragmentManager.fragments
        assertTrue(fragments.any { it is SubscribeDialog })
        assertNull(activity.supportFragmentManager.findFragmentByTag("BottomSheetExportRoute"))
    }

    /** Renamed on its screen, a synced route is stored under the new name and marked for the next sync. */
    @Test
    fun renameOnTheScreenMarksTheRouteForSync() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).routesDao()
        runBlocking(Dispatchers.IO) { dao.insert(route.apply { isSynced = true }) }
        val activity = showSavedRoute()
        activity.binding.topToolbar.cardAvgSpeed.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SaveRouteDialogFragment") as SaveRouteDialogFragment
        dialog.binding.routeNameInput.setText("Evening walk")
        dialog.binding.saveButton.performClick()

        idleUntil { runBlocking(Dispatchers.IO) { dao.getRoutes() }.single().routeName == "Evening walk" }
        assertEquals(listOf("Evening walk"), runBlocking(Dispatchers.IO) { dao.getUnsyncedRoutes() }.map { it.routeName })
    }

    /** With banners switched on, one that fails to load (the ad stand-in fills none) leaves no empty slot. */
    @Test
    fun aBannerThatFailsToLoadHidesItsSlot() {
        AdConfig.bannerEnabled = true
        AdConfig.initialize(Robolectric.buildActivity(Activity::class.java).get()) {} // consent, then the ad SDK
        val activity = showSavedRoute()
        idleUntil { activity.binding.bannerAdView.adFailed }
        assertTrue(activity.binding.bannerAdView.adFailed)
        assertEquals(View.GONE, activity.binding.bannerAdView.visibility)
    }

    /** A stop's marker opens its default info window; a tap on the window opens the stop to edit, then to delete. */
    @Test
    fun aStopIsEditedAndDeletedFromItsInfoWindow() {
        val activity = showSavedRoute("<wpt lat=\"48.8590\" lon=\"2.2950\"><name>Cafe</name></wpt>")
        val stops = activity.stopsController
        idleUntil { stops.markers.isNotEmpty() }
        val mapView = activity.supportFragmentManager.findFragmentById(R.id.mapFragmentContainer)!!.requireView()
        fun openStop(): StopDetailsSheet {
            val marker = stops.markers.single()
            val icon = marker.iconBounds(activity.map!!.projection.toScreenLocation(marker.position), activity.resources.displayMetrics.density)
            tap(mapView, icon.centerX(), icon.centerY()) // the marker: its window opens
            tap(mapView, icon.centerX(), icon.top - 2) // the window, just above the marker
            shadowOf(Looper.getMainLooper()).idle()
            return activity.supportFragmentManager.findFragmentByTag("BottomSheetStopDetails") as StopDetailsSheet
        }

        openStop().binding!!.run { etStopName.setText("Bakery"); btnStopSave.performClick() }
        idleUntil { stops.stops.singleOrNull()?.name == "Bakery" }
        assertEquals("Bakery", stops.stops.single().name)

        openStop().binding!!.btnStopDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { stops.stops.isEmpty() }
        assertTrue(stops.stops.isEmpty())
    }
}
