package unnamed

import android.location.Location
import android.util.Log
import com.ralvedor.entity.LocationRoute
import com.ralvedor.service.FollowRouteLocationService
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.math.abs

/**
 * A coroutine task of FollowRouteLocationService, picked by kind (R8 merged the service's lambdas into one class;
 * the service launches kind 12 on its main-thread scope). Kind 12 starts the guidance: it reads the route's track
 * points off the main thread (LocationRouteSyncManager.loadRoutePoints), finds the turns to announce, hands the
 * service a RouteTracker, tells the service (and through it the screen) the tracker's first stage, heading to the
 * start, and registers the service for fixes under "follow_route" (LocationDispatcher hands them to it as kind 0). A route
 * with fewer than two points cannot be followed, and the service stops.
 */
class RouteLoadTask(
    private val service: FollowRouteLocationService,
    private val route: LocationRoute,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 12) throw IllegalArgumentException("unknown task kind $kind")
        val context = service.applicationContext
        @Suppress("UNCHECKED_CAST")
        val points = LocationRouteSyncManager.loadRoutePoints(context, route) as List<LocationPointData>
        if (points.size < 2) {
            Log.w("FollowRouteLocationService", "loadRouteAndStart: route has ${points.size} point(s), stopping")
            service.stopSelf()
            return
        }
        val data = RouteData(points)
        service.routeTracker = RouteTracker(service, data, findTurns(data))
        service.onStateChanged(NavigationState.HEADING_TO_START)
        LocationBus.addRequest(context, "follow_route", service.locationThrottle.minTime,
            service.locationThrottle.minDistance, ServiceStartRequest(service, 0))
    }

    /**
     * A turn is where the heading over the TURN_SPAN metres before a point and the TURN_SPAN metres after it
     * differ by at least TURN_DEGREES (SHARP_DEGREES or more: sharp); clockwise is right. Of neighbouring
     * candidates less than MERGE_METRES apart only the strongest is kept, so one bend gives one turn.
     */
    private fun findTurns(data: RouteData): ArrayList<TurnEvent> {
        val points = data.points
        val along = data.cumulativeDistances
        val candidates = ArrayList<Pair<Int, Double>>()
        for (i in 1 until points.size - 1) {
            var before = i - 1
            while (before > 0 && along[i] - along[before] < TURN_SPAN) before--
            var after = i + 1
            while (after < points.size - 1 && along[after] - along[i] < TURN_SPAN) after++
            if (along[i] - along[before] < MIN_LEG || along[after] - along[i] < MIN_LEG) continue
            val change = headingChange(points[before], points[i], points[after])
            if (abs(change) >= TURN_DEGREES) candidates.add(i to change)
        }
        val turns = ArrayList<TurnEvent>()
        var best: Pair<Int, Double>? = null
        for (candidate in candidates) {
            val current = best
            if (current != null && along[candidate.first] - along[current.first] >= MERGE_METRES) {
                turns.add(turnAt(current, along))
                best = candidate
            } else if (current == null || abs(candidate.second) > abs(current.second)) {
                best = candidate
            }
        }
        best?.let { turns.add(turnAt(it, along)) }
        return turns
    }

    private fun turnAt(candidate: Pair<Int, Double>, along: DoubleArray) = TurnEvent(
        if (candidate.second > 0) TurnType.RIGHT else TurnType.LEFT,
        abs(candidate.second) >= SHARP_DEGREES,
        along[candidate.first],
    )

    /** The change of heading at b between a→b and b→c, in (-180, 180] degrees. */
    private fun headingChange(a: LocationPointData, b: LocationPointData, c: LocationPointData): Double {
        val result = FloatArray(2)
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result)
        val inbound = result[1].toDouble()
        Location.distanceBetween(b.latitude, b.longitude, c.latitude, c.longitude, result)
        var change = result[1] - inbound
        while (change > 180.0) change -= 360.0
        while (change <= -180.0) change += 360.0
        return change
    }

    private companion object {
        const val TURN_SPAN = 20.0
        const val MIN_LEG = 10.0
        const val TURN_DEGREES = 35.0
        const val SHARP_DEGREES = 100.0
        const val MERGE_METRES = 30.0
    }
}
