/*
 * Stores each route whose UUID is new to seenUuids and marks it downloaded when a local GPX file
 * already exists.
 */
package unnamed

import android.content.Context
import com.ralvedor.entity.LocationRoute
import java.util.ArrayList
import java.util.HashSet

/**
 * seenUuids changes in place, so repeated UUIDs insert once; a local file clears path and filePath
 * before insert.
 */
suspend fun downloadNewRoutes(routes: List<LocationRoute>, seenUuids: HashSet<String>, context: Context, database: RouteStore, downloadedUuids: ArrayList<String>) {
    for (route in routes) {
        val isNew = seenUuids.add(route.locationRouteUuid)
        if (isNew) {
            val downloaded = GpxFiles.resolveRouteFile(context, route) != null
            route.isDownloaded = downloaded
            if (downloaded) {
                route.path = null
                route.filePath = null
            }
            database.dao.insert(route)
            downloadedUuids.add(route.locationRouteUuid)
        }
    }
}
