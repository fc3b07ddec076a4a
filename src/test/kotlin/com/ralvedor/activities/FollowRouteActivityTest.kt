/*
 * Checks the follow-route screen end to end. The test writes a three-point track northward along
 * longitude 2.17 into the route's GPX file and starts the screen with the route as its "route"
 * extra. It builds the location service by hand with the same extra. Once the map, route points
 * and route tracker are ready, it sends GPS fixes through the shadow location manager. It then
 * checks the position marker, the guidance line to the route start and the status text. Last, it
 * sends a turn straight to the service and checks that the status line shows the turn and then
 * returns to the plain instruction.
 */
package com.ralvedor.activities

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.ralvedor.entity.LocationRoute
import com.ralvedor.service.FollowRouteLocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GpxFiles
import unnamed.TurnEvent
import unnamed.TurnType
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FollowRouteActivityTest {

    @Test
    fun fixesMoveThePositionMarkerLinkItToTheRouteStartAndShowTheGuidance() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the screen and the service are built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val route = LocationRoute("route-1700000000000").apply { routeName = "River path" }
        val track = listOf(41.3900 to 2.1700, 41.3910 to 2.1700, 41.3920 to 2.1700)
        File(GpxFiles.getRoutesDir(app), route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\"><trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>")
        val intent = Intent(app, FollowRouteActivity::class.java).putExtra("route", route)
        val activity = Robolectric.buildActivity(FollowRouteActivity::class.java, intent).setup().get()
        // The service the activity asked for, as Android would start it.
        val service = Robolectric.buildService(FollowRouteLocationService::class.java,
            Intent(app, FollowRouteLocationService::class.java).putExtra("route", route)).create().startCommand(0, 1)
        val main = shadowOf(Looper.getMainLooper())
        // The test waits for the map, at least two route points and the service's tracker. Each
        // round sleeps 25 ms of real time so background work can finish, then runs 200 ms of the
        // main looper. Rounds are skipped once all three are ready, for at most 60 rounds.
        repeat(60) { if (activity.map == null || activity.routePoints.size < 2 || service.get().routeTracker == null) { Thread.sleep(25); main.idleFor(Duration.ofMillis(200)) } }

        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        fun push(lat: Double, i: Int) {
            locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                // Fixes are spaced 30 s apart on both clocks, so each one is newer than the last.
                // For example, i = 1 gives time 1,030,000 ms and 60 s of elapsed realtime.
                latitude = lat; longitude = 2.1700; accuracy = 5f; time = 1_000_000L + i * 30_000L
                elapsedRealtimeNanos = (i + 1) * 30_000_000_000L
            })
            // Gives the service and the screen 20 rounds of real and looper time to handle the
            // fix.
            repeat(20) { Thread.sleep(20); main.idleFor(Duration.ofMillis(100)) }
        }
        // 300 m and then 150 m south of the start: still heading to it.
        push(41.3873, 0)
        val marker = activity.positionMarker
        assertNotNull(marker)
        // The marker exists only after a fix and sits at the fix's latitude.
        assertEquals(41.3873, marker!!.position.latitude, 1e-9)
        assertEquals("Head to the start of the route", activity.binding.guidanceStatus.text.toString())
        push(41.38865, 1)
        // The marker taken after the first fix now has the second fix's latitude, so the same
        // marker is moved rather than replaced.
        assertEquals(41.38865, marker.position.latitude, 1e-9)
        // The guidance line runs from the current fix to the first track point, at latitude
        // 41.3900.
        assertEquals(listOf(41.38865, 41.3900), activity.guidancePolyline!!.points.map { it.latitude })
        // A turn shows on the status line, which goes back to the plain instruction 4 s later.
        service.get().onTurn(TurnEvent(TurnType.LEFT, false, 50.0))
        assertEquals("Turn left", activity.binding.guidanceStatus.text.toString())
        // The 4 s reset runs on main-looper time, so idling for exactly 4 s is enough to reach it.
        main.idleFor(Duration.ofSeconds(4))
        assertEquals("Follow the route", activity.binding.guidanceStatus.text.toString())
        service.destroy()
    }
}
