/*
 * Imports a route from a GPX file. It checks that the source file exists and is not empty, then
 * takes a fallback distance from the caller or works it out from the GPX track points. It copies
 * the file into route storage and inserts the route through the DAO, marked downloaded and not
 * synced, with normalized duration and distance. Finally it queues a thumbnail. It returns false
 * for a missing file, an empty track, a failed copy or any exception.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import java.io.File

/**
 * Copies the GPX file for the route and stores the route in the database.
 * On failure the copied GPX of the route is deleted again.
 */
internal suspend fun importRouteFromGpxFile(
    context: Context,
    route: LocationRoute,
    gpxPath: String,
    recordedDistanceMeters: Double?,
): Boolean {
    val appContext = context.applicationContext
    val uuid = route.locationRouteUuid
    // This records whether this call created the copied GPX, so the catch block deletes only that
    // file.
    var copied = false
    try {
        val gpxFile = File(gpxPath)
        if (!gpxFile.exists() || gpxFile.length() <= 0L) {
            Log.w("LocationRouteSyncManager", "importRouteFromGpxFile: missing source $gpxPath")
            return false
        }
        // When the caller gives a recorded distance, GPX parsing is skipped.
        val map =
            if (recordedDistanceMeters != null) {
                recordedDistanceMeters
            } else {
                val distance = RouteFileUtils.readGpxFile(gpxFile)
                if (distance.isEmpty()) {
                    Log.w("LocationRouteSyncManager", "importRouteFromGpxFile: no track points in $gpxPath")
                    return false
                }
                // Only entries of type LocationPointData count toward the computed distance.
                PointDistance.distanceOfPoints(distance.filterIsInstance<LocationPointData>()).toDouble()
            }

        copied = RouteFileUtils.copyGpxToRoutes(appContext, gpxFile, uuid)
        if (!copied) return false

        val dao = AppDatabase.getInstance(appContext).routesDao()
        route.isDownloaded = true
        route.isSynced = false
        route.durationSeconds = LocationRoute.normalizeDurationSeconds(route.durationSeconds) ?: 0.0
        route.touchUpdatedAt()
        // The fallback is used only when the route has no distance or a distance of 0.0. For
        // example, a stored 1200.0 is kept even if the GPX gives 1180.0.
        if (route.distanceMeters == null || route.distanceMeters == 0.0) {
            route.distanceMeters = map
        }
        route.distanceMeters = LocationRoute.normalizeDistanceMeters(route.distanceMeters)
        dao.insert(route)
        RouteThumbnailManager.enqueueThumbnail(appContext, route)
        return true
    } catch (e: Exception) {
        Log.e("LocationRouteSyncManager", "importRouteFromGpxFile failed", e)
        // Only an exception after a successful copy deletes the route's GPX.
        if (copied) LocationRouteSyncManager.deleteGpx(appContext, uuid)
        return false
    }
}
