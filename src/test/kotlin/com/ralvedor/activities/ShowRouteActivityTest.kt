package com.ralvedor.activities

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.ralvedor.RouteRecordApp
import com.ralvedor.entity.LocationRoute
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.GpxFiles
import unnamed.SubscribeDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShowRouteActivityTest {
    private val track = listOf(48.8580 to 2.2940, 48.8590 to 2.2950, 48.8600 to 2.2960)

    /** A saved route: its GPX file in the routes folder, started with it as the "route" extra. */
    private fun showSavedRoute(): ShowRouteActivity {
        val app = RuntimeEnvironment.getApplication()
        // Online: the route is drawn once the map reports its tiles loaded.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val route = LocationRoute("route-1700000000000").apply {
            routeName = "Morning walk"; distanceMeters = 222.0; durationSeconds = 120.0
        }
        File(GpxFiles.getRoutesDir(app), route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"t\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>"
        )
        val intent = Intent(app, ShowRouteActivity::class.java).putExtra("route", route)
        return Robolectric.buildActivity(ShowRouteActivity::class.java, intent).setup().get()
    }

    private fun idleUntil(done: () -> Boolean) {
        val main = shadowOf(Looper.getMainLooper())
        repeat(60) { if (!done()) { Thread.sleep(25); main.idleFor(Duration.ofMillis(100)) } }
    }

    @After
    fun noPrices() = listOf("route_record_premium_monthly", "route_record_premium", "com.premium.onetime")
        .forEach { System.clearProperty("standin.billing.price.$it") }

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
}
