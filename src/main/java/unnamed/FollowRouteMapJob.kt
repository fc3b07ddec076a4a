package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.ralvedor.activities.FollowRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Written for the build: draws the route to follow (the case of the merged RouteSuspendTask that
 * FollowRouteActivity.loadRouteOnMap launches). The track points come from LocationRouteSyncManager;
 * the whole route is the line still ahead (upcomingPolyline, which guidance progress then shortens),
 * with pins at the start and the end, and the camera shows all of it.
 */
object FollowRouteMapJob {

    @JvmStatic
    fun launch(activity: FollowRouteActivity, map: GoogleMap): Job = activity.lifecycleScope.launch {
        val points = LocationRouteSyncManager.loadRoutePoints(activity, activity.route).filterIsInstance<LocationPointData>()
        if (activity.isFinishing || activity.isDestroyed || activity.map !== map) return@launch
        activity.routePoints.clear()
        activity.routePoints.addAll(points)
        activity.binding.progressBar.visibility = View.GONE
        if (points.isEmpty()) return@launch
        val line = points.map { LatLng(it.latitude, it.longitude) }
        activity.upcomingPolyline?.remove()
        activity.upcomingPolyline = map.addPolyline(
            PolylineOptions().add(*line.toTypedArray()).width(10f).color(activity.getColor(R.color.polylineColor))
                .geodesic(true).jointType(2).zIndex(2f)
        )
        map.addMarker(MarkerOptions().position(line.first()).icon(activity.createPinMarker(R.drawable.ic_route_start_pin)).anchor(0.5f, 1.0f).zIndex(1f))
        if (line.size > 1) {
            map.addMarker(MarkerOptions().position(line.last()).icon(activity.createPinMarker(R.drawable.ic_route_end_pin)).anchor(0.5f, 1.0f).zIndex(1f))
        }
        try {
            val bounds = LatLngBounds.builder().apply { line.forEach { include(it) } }.build()
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
