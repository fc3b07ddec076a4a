/*
 * Copies each incoming route into the local route store unless its UUID is already known, building
 * a fresh LocationRoute for each new entry. The caller's UUID set and result list are both changed
 * in place. The set should already hold the UUIDs present in the store, and the list collects the
 * UUIDs inserted during this pass.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.entity.LocationRoute

suspend fun copyRoutesCoroutine(
    routes: List<LocationRoute>,
    existingUuids: HashSet<String>,
    context: Context,
    store: RouteStore,
    resultIds: ArrayList<String>
) {
    for (remoteRoute in routes) {
        remoteRoute.routeName?.let { Log.d(RouteLogTags.TAG, it) }
        // Each inserted UUID is added to the set below, so a second route with the same UUID later
        // in the list is skipped.
        if (!existingUuids.contains(remoteRoute.locationRouteUuid)) {
            val fileExists = GpxFiles.resolveRouteFile(context, remoteRoute) != null
            val inserted = LocationRoute(remoteRoute.locationRouteUuid).apply {
                id = null
                routeName = remoteRoute.routeName
                createdAtDevice = remoteRoute.createdAtDevice
                startedAt = remoteRoute.startedAt
                endedAt = remoteRoute.endedAt
                updatedAtDevice = remoteRoute.updatedAtDevice
                durationSeconds =
                    LocationRoute.normalizeDurationSeconds(remoteRoute.durationSeconds)
                distanceMeters =
                    LocationRoute.normalizeDistanceMeters(remoteRoute.distanceMeters)
                isAmazonSync = false
                isDeleted = remoteRoute.isDeleted
                isSynced = false
                isDownloaded = fileExists
                // When a local route file is found, the route is marked downloaded and the
                // incoming path fields are dropped. Otherwise the incoming paths are kept and the
                // route stays not downloaded.
                if (fileExists) {
                    path = null
                    filePath = null
                } else {
                    path = remoteRoute.path
                    filePath = remoteRoute.filePath
                }
            }

            store.dao.insert(inserted)
            existingUuids.add(inserted.locationRouteUuid)
            resultIds.add(inserted.locationRouteUuid)
        }
    }
}
