package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.model.RouteStop

/**
 * Saves a [LocationRoute] along with its track points to GPX file.
 *
 * Handles the complete workflow of saving a route:
 * 1. Updates timestamps and normalizes duration/distance, computing the distance from the track points if missing
 * 2. Creates GPX file if track points exist
 * 3. Saves the route to database
 * 4. Enqueues thumbnail generation
 *
 * On any failure, deletes the route's GPX file.
 *
 * @param context Context to use
 * @param route The route to save
 * @param trackPoints List of track points to save
 * @param stops The route's stops, written into the GPX file as its waypoints
 * @return true if the route was saved successfully, false otherwise
 */
suspend fun saveRouteWithTrack(
    context: Context,
    route: LocationRoute,
    trackPoints: List<LocationPointData>,
    stops: List<RouteStop> = emptyList()
): Boolean {
    val trackLog = trackPoints
    val ctx = context.applicationContext
    val routeId = route.locationRouteUuid

    try {
        val dao = AppDatabase.getDatabase(ctx).routesDao()

        route.touchUpdatedAt()

        // A null duration becomes 0.0. Any other duration is normalized.
        if (route.durationSeconds == null) {
            route.durationSeconds = 0.0
        } else {
            route.durationSeconds =
                LocationRoute.normalizeDurationSeconds(route.durationSeconds)
        }
        // A distance of 0.0 counts as missing and is recomputed from the track points.
        if (route.distanceMeters == null || route.distanceMeters == 0.0) {
            route.distanceMeters = PointDistance.distanceOfPoints(trackPoints).toDouble()
        }
        // Both stored and recomputed distances are normalized.
        route.distanceMeters =
            LocationRoute.normalizeDistanceMeters(route.distanceMeters)

        // Without points the route is still inserted and reported as saved, but with no GPX file,
        // downloaded flag or thumbnail.
        if (trackLog.isEmpty()) {
            Log.w(
                "LocationRouteSyncManager",
                "saveRouteWithTrack: no track points for $routeId"
            )
            dao.insert(route)
            return true
        }

        // The GPX file is written before the insert, so a failed write leaves no database row.
        val success = GpxFiles.writeRouteGpx(ctx, route, trackLog, stops).success

        if (!success) {
            LocationRouteSyncManager.deleteGpx(ctx, routeId)
            return false
        }
        route.isDownloaded = true

        dao.insert(route)
        RouteThumbnailManager.enqueueThumbnail(ctx, route)
        return true
    } catch (e: Exception) {
        Log.e("LocationRouteSyncManager", "saveRouteWithTrack failed", e)
        LocationRouteSyncManager.deleteGpx(ctx, routeId)
        return false
    }
}
