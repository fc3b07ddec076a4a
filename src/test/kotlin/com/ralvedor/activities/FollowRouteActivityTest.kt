package com.ralvedor.activities

import android.content.Intent
import android.os.Looper
import com.ralvedor.entity.LocationRoute
import com.ralvedor.service.FollowRouteLocationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GpxFiles
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FollowRouteActivityTest {

    @Test
    fun drawsTheSavedRouteToFollowAndItsStopButtonEndsTheGuidance() {
        val app = RuntimeEnvironment.getApplication()
        val route = LocationRoute("route-1700000000000").apply { routeName = "Park loop" }
        val track = listOf(52.5000 to 13.4000, 52.5010 to 13.4000, 52.5020 to 13.4015)
        File(GpxFiles.getRoutesDir(app), route.locationRouteUuid + ".gpx").writeText(
            "<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"t\" xmlns=\"http://www.topografix.com/GPX/1/1\"><trk><trkseg>" +
                track.joinToString("") { "<trkpt lat=\"${it.first}\" lon=\"${it.second}\"/>" } + "</trkseg></trk></gpx>"
        )
        val intent = Intent(app, FollowRouteActivity::class.java).putExtra("route", route)
        val activity = Robolectric.buildActivity(FollowRouteActivity::class.java, intent).setup().get()
        // The guidance service is started for the route.
        assertEquals(FollowRouteLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // Map set-up, the ad (none), then the GPX read on the IO dispatcher.
        val main = shadowOf(Looper.getMainLooper())
        repeat(40) { if (activity.upcomingPolyline == null) { Thread.sleep(25); main.idleFor(Duration.ofMillis(100)) } }
        val line = activity.upcomingPolyline!!.points.map { it.latitude to it.longitude }
        assertEquals(track, line)
        assertEquals("Park loop", activity.binding.routeTitle.text.toString())

        activity.binding.stopFollowingButton.performClick()
        assertEquals(FollowRouteLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
