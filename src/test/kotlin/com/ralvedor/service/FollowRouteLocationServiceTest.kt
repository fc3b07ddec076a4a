/*
 * Drives FollowRouteLocationService along a five-point route saved as GPX and checks its guidance.
 * The track is written to filesDir/routes/<uuid>.gpx and the service is started with the route as
 * an extra. The test waits until the service has built its routeTracker, then pushes positions one
 * by one through Robolectric's LocationManager shadow. After each position it settles and records
 * the service's instruction text. The checks cover the first instruction, a right turn anywhere in
 * the list, and the arrival flag on both the service and MapPrefs.
 */
package com.ralvedor.service

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.ralvedor.entity.LocationRoute
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.MapPrefs

@RunWith(RobolectricTestRunner::class)
class FollowRouteLocationServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Idles the main looper (where guidance runs) until done holds, for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        // Reaching the deadline returns without failing; the caller's assertions report the
        // failure.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Lets a pushed fix pass the location thread and reach the guidance on the main looper. */
    private fun settle() = repeat(25) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun followingTheRouteAnnouncesItsTurnAndArrivesAtItsEnd() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // 220 m north, then a right turn and 200 m east
        val track = listOf(52.5000 to 13.4000, 52.5010 to 13.4000, 52.5020 to 13.4000, 52.5020 to 13.4015, 52.5020 to 13.4030)
        val route = LocationRoute().apply { routeName = "Park loop" }
        // Named after the route's uuid under filesDir/routes; mkdirs creates the folder first.
        File(File(app.filesDir, "routes").apply { mkdirs() }, route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>")
        val controller = Robolectric.buildService(FollowRouteLocationService::class.java,
            Intent(app, FollowRouteLocationService::class.java).putExtra("route", route)).create().startCommand(0, 1)
        val service = controller.get()
        // Pushing positions before the tracker exists would risk them arriving before the guidance
        // is ready.
        waitFor { service.routeTracker != null }

        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        val instructions = ArrayList<String>()
        // Differs from the track at the third point, about 17 m short of the corner, and at the
        // last, about 3 m short of the end. Guidance therefore has to tolerate positions off the
        // recorded points.
        val walk = listOf(52.5000 to 13.4000, 52.5010 to 13.4000, 52.50185 to 13.4000, 52.5020 to 13.4015, 52.5020 to 13.40295)
        walk.forEachIndexed { i, (lat, lng) ->
            locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Each reading is 30 s after the previous one on both clocks, starting at 30 s of
                // elapsed realtime, so every delivery is strictly newer.
                latitude = lat; longitude = lng; accuracy = 5f; time = 1_000_000L + i * 30_000L
                elapsedRealtimeNanos = (i + 1) * 30_000_000_000L
            })
            settle()
            instructions.add(service.instruction)
        }
        // Destroyed before asserting; arrived and the preference stay readable afterwards.
        controller.destroy()

        assertEquals(app.getString(com.rayo.routerecorder.R.string.guidance_follow_route), instructions[0])
        assertTrue(instructions.toString(), app.getString(com.rayo.routerecorder.R.string.turn_right) in instructions)
        assertTrue(service.arrived)
        assertEquals(true, MapPrefs.get(false, "pref_follow_route_arrived"))
    }
}
