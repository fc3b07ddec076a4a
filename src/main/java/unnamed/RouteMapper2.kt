/*
 * Written for the build: the route line of the show-route screen's stop editing (RouteStopManager
 * builds it from the track, RouteMapClickListener snaps taps and stops onto it). project finds the
 * point of the line nearest to a position, searching the segments from startIndex on, and gives
 * the distance along the line to it, the distance off the line, and the segment it lies on.
 * Distances are metres, worked out per segment in a flat frame around the segment's start.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.hypot

class RouteProjection(
    @JvmField val snapped: LatLng,
    @JvmField val routeDistance: Double,
    @JvmField val offRouteDistance: Double,
    @JvmField val routeIndex: Int,
)

class RouteMapper2(private val points: List<LatLng>) {
    /** Distance along the line from the first point to each point. */
    private val cumulative = DoubleArray(points.size)

    @JvmField
    val totalLength: Double

    init {
        for (i in 1 until points.size) {
            val (dx, dy) = offset(points[i - 1], points[i])
            cumulative[i] = cumulative[i - 1] + hypot(dx, dy)
        }
        totalLength = if (points.isEmpty()) 0.0 else cumulative[points.size - 1]
    }

    fun project(position: LatLng, startIndex: Int): RouteProjection {
        var best: RouteProjection? = null
        for (i in startIndex.coerceIn(0, maxOf(points.size - 2, 0)) until points.size - 1) {
            val a = points[i]
            val b = points[i + 1]
            val (bx, by) = offset(a, b)
            val (px, py) = offset(a, position)
            val lengthSq = bx * bx + by * by
            // The foot of the perpendicular, kept within the segment.
            val t = if (lengthSq > 0.0) ((px * bx + py * by) / lengthSq).coerceIn(0.0, 1.0) else 0.0
            val off = hypot(px - t * bx, py - t * by)
            if (best == null || off < best.offRouteDistance) {
                val snapped = LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude))
                best = RouteProjection(snapped, cumulative[i] + t * (cumulative[i + 1] - cumulative[i]), off, i)
            }
        }
        return best ?: RouteProjection(points.firstOrNull() ?: position, 0.0, 0.0, 0)
    }

    /** East and north metres from [from] to [to]. */
    private fun offset(from: LatLng, to: LatLng): Pair<Double, Double> {
        val metresPerDegree = 111_320.0
        val east = (to.longitude - from.longitude) * metresPerDegree * cos(Math.toRadians(from.latitude))
        val north = (to.latitude - from.latitude) * metresPerDegree
        return east to north
    }
}
