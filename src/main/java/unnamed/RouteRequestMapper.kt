/*
 * Written for the build: turns a stored route into the item that
 * POST v1/location_routes/add_update takes (SyncPushRoutes), field for field.
 */
package unnamed

import com.ralvedor.entity.LocationRoute
import com.ralvedor.sync.network.model.LocationRouteUploadItem

object RouteRequestMapper {
    fun toRequest(route: LocationRoute) = LocationRouteUploadItem(
        locationRoutesUuid = route.locationRouteUuid,
        startedAt = route.startedAt,
        endedAt = route.endedAt,
        distanceMeters = route.distanceMeters,
        durationSeconds = route.durationSeconds,
        path = route.path,
        filePath = route.filePath,
        routeName = route.routeName,
        isAmazonSync = route.isAmazonSync,
        isDeleted = route.isDeleted,
        createdAtDevice = route.createdAtDevice,
        updatedAtDevice = route.updatedAtDevice,
    )
}
