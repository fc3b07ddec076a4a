/*
 * Checks the replay of a saved route. The test writes a three-point GPX track for the route,
 * pauses the choreographer so that animation frames come only as the looper clock moves, and opens
 * the replay screen. It waits until the replay has started, advances the clock 4 s and checks that
 * the top marker lies between the first and last points. After 20 s more, it checks that the
 * marker rests on the last point, the seek bar reads 1000 and the drawn polylines pass through
 * every track point.
 */
package com.ralvedor.activities

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ralvedor.entity.LocationRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import unnamed.GpxFiles
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayRouteActivityTest {

    @Test
    fun replayMovesTheMarkerAlongTheSavedRoute() {
        val app = RuntimeEnvironment.getApplication()
        val route = LocationRoute("route-1700000000000").apply { routeName = "Morning walk"; distanceMeters = 222.0 }
        val track = listOf(48.8580 to 2.2940, 48.8590 to 2.2950, 48.8600 to 2.2960)
        File(GpxFiles.getRoutesDir(app), route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"t\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>"
        )
        // Animation frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val intent = Intent(app, PlayRouteActivity::class.java).putExtra("route", route)
        val activity = Robolectric.buildActivity(PlayRouteActivity::class.java, intent).setup().get()
        // The title comes from the route extra and is set before the map or file is ready.
        assertEquals("Morning walk", activity.binding.tvRouteTitle.text.toString())

        // Map set-up, the GPX read on the IO dispatcher, the ad (none) and the start of the replay.
        val main = shadowOf(Looper.getMainLooper())
        // Up to 40 rounds, each with a 25 ms real sleep for the IO read and 100 ms of looper time,
        // skipped once the replay has started.
        repeat(40) { if (!activity.hasStarted) { Thread.sleep(25); main.idleFor(Duration.ofMillis(100)) } }
        assertTrue("replay started", activity.hasStarted)
        val map = activity.googleMap!!
        // 8 × 500 ms is 4 s of looper time.
        repeat(8) { main.idleFor(Duration.ofMillis(500)) }
        // The moving marker is taken to be the one with the highest zIndex.
        val marker = map.markers.maxByOrNull { it.zIndex }
        assertNotNull(marker)
        val midway = marker!!.position
        // Track latitudes rise from 48.8580 to 48.8600, so a latitude strictly between the two
        // ends means the marker has moved but not finished.
        assertTrue("marker left the start", midway.latitude > track[0].first && midway.latitude < track[2].first)

        // 40 × 500 ms adds 20 s, enough time for the replay to reach its end.
        repeat(40) { main.idleFor(Duration.ofMillis(500)) }
        assertEquals(track[2].first, marker.position.latitude, 1e-9)
        assertEquals(track[2].second, marker.position.longitude, 1e-9)
        // At the end of the replay the seek bar reads 1000.
        assertEquals(1000, activity.binding.seekPlayback.progress)
        // The trail (travelled part and current segment) now runs through every point of the track.
        val trail = map.polylines.flatMap { it.points }.map { it.latitude to it.longitude }.toSet()
        assertTrue(track.all { it in trail })
    }
}
