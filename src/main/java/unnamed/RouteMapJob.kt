package unnamed

import android.location.Location
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.activities.PlayRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Written for the build: loads the replayed route once PlayRouteActivity's map has loaded. The
 * track points come from the route's GPX file; from them it works out, for each point, the distance
 * from the start and the bearing to the next point (the last point keeps the one before), which
 * the replay interpolates. It pins the start and the end, fits the camera, and goes on to the ads;
 * when no interstitial is on its way the replay is set to start.
 *
 * For ShowRouteActivity (MultiTaskWrapper's ShowRoute case names it RouteMapJob too) it draws the
 * saved route: the track points come through the screen's own coroutine (ShowRouteActivityCoroutine,
 * its load branch); it draws the line and the start and end pins, fits the camera, hands the line
 * to the stop manager (which loads and draws the stops) and runs the start-up prompts.
 */
object RouteMapJob {

    @JvmStatic
    fun launch(activity: PlayRouteActivity, map: GoogleMap): Job = activity.lifecycleScope.launch {
        val points = withContext(Dispatchers.IO) {
            GpxFiles.readRoutePoints(activity, activity.route).filterIsInstance<LocationPointData>()
        }
        if (activity.isFinishing || activity.isDestroyed || activity.googleMap !== map) return@launch
        activity.routePoints.clear()
        activity.routePoints.addAll(points)
        val count = points.size
        val distances = DoubleArray(count)
        val bearings = DoubleArray(count)
        val result = FloatArray(2)
        for (i in 1 until count) {
            val a = points[i - 1]
            val b = points[i]
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
            distances[i] = distances[i - 1] + result[0]
            bearings[i - 1] = ((result[1] + 360.0) % 360.0)
        }
        if (count >= 2) bearings[count - 1] = bearings[count - 2]
        activity.segmentDistances = distances
        activity.segmentBearings = bearings
        activity.routeLength = if (count > 0) distances[count - 1] else 0.0

        if (count > 0) {
            val first = points[0]
            map.addMarker(
                MarkerOptions().position(LatLng(first.latitude, first.longitude))
                    .icon(activity.createPinIcon(R.drawable.ic_route_start_pin)).anchor(0.5f, 1.0f).zIndex(1.0f)
            )
        }
        if (count > 1) {
            val last = points[count - 1]
            map.addMarker(
                MarkerOptions().position(LatLng(last.latitude, last.longitude))
                    .icon(activity.createPinIcon(R.drawable.ic_route_end_pin)).anchor(0.5f, 1.0f).zIndex(1.0f)
            )
        }
        activity.binding.progressBar.visibility = View.GONE
        activity.isRouteLoaded = count >= 2
        activity.fitRouteBounds()
        activity.loadAds()
        if (!activity.adShown) PlaybackTask.scheduleStart(activity)
    }

    @JvmStatic
    fun launch(activity: ShowRouteActivity, map: GoogleMap): Job = activity.lifecycleScope.launch {
        val points = (ShowRouteActivityCoroutine(activity, 4).invoke(this) as List<*>).filterIsInstance<LocationPointData>()
        if (activity.isFinishing || activity.isDestroyed || activity.map !== map) return@launch
        activity.routeStops.clear()
        activity.routeStops.addAll(points)
        val line = points.map { LatLng(it.latitude, it.longitude) }
        if (line.size >= 2) {
            map.addPolyline(
                PolylineOptions().addAll(line).color(activity.getColor(R.color.polylineColor))
                    .width(6 * activity.resources.displayMetrics.density)
            )
        }
        if (line.isNotEmpty()) {
            activity.startMarker = map.addMarker(
                MarkerOptions().position(line.first()).icon(activity.createPinIcon(R.drawable.ic_marker_start_point)).anchor(0.5f, 1.0f)
            )
        }
        if (line.size > 1) {
            activity.endMarker = map.addMarker(
                MarkerOptions().position(line.last()).icon(activity.createPinIcon(R.drawable.ic_marker_end_point)).anchor(0.5f, 1.0f)
            )
        }
        activity.binding.progressBar.visibility = View.GONE
        if (line.size >= 2) {
            val bounds = LatLngBounds.builder().apply { line.forEach { include(it) } }.build()
            val padding = (48 * activity.resources.displayMetrics.density).toInt()
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(ShowRouteActivity.padBounds(bounds), padding))
        } else if (line.size == 1) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(line[0], 16f))
        }
        activity.stopsController.loadRoute(line)
        activity.runStartupPrompts()
    }
}
