/*
 * Provides route sync helpers on a singleton: a mapper that turns a server route into a local
 * entity, and a pass that downloads pending GPX files. The mapper checks the GPX file on disk to
 * set the downloaded flag. The download pass posts progress for each route, saves and queues a
 * thumbnail for each success, and returns the count.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.entity.LocationRoute
import com.ralvedor.sync.network.model.ServerLocationRoute
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import java.io.File

object SyncTasks {

    @JvmField
    val stateHolder: SyncStateHolder = SyncStateHolder()

    private const val TAG = "LocationRoutePullSync"

    // ---------------------------------------------------------------------
    // Mapping layer – converts server model into local entity
    // ---------------------------------------------------------------------

    /**
     * Converts a server route into a local [LocationRoute].
     *
     * Blank text values become null; returns null when the route uuid is missing or blank.
     */
    @JvmStatic
    fun toLocalRoute(context: Context, route: ServerLocationRoute): LocationRoute? {
        val uuid = route.locationRoutesUuid?.takeIf { it.isNotBlank() } ?: return null

        // The expected GPX path comes from the uuid: for example, uuid abc gives abc.gpx in the
        // routes directory.
        val gpxFile = File(GpxFiles.getRoutesDir(context), "$uuid.gpx")

        return LocationRoute(uuid).apply {
            id = route.id
            routeName = route.routeName

            startedAt = route.startedAt?.takeIf { it.isNotBlank() }
            endedAt = route.endedAt?.takeIf { it.isNotBlank() }

            distanceMeters = LocationRoute.normalizeDistanceMeters(route.distanceMeters)
            durationSeconds = LocationRoute.normalizeDurationSeconds(route.durationSeconds)

            path = route.path?.takeIf { it.isNotBlank() }
            filePath = route.filePath?.takeIf { it.isNotBlank() }

            createdAtDevice = route.createdAtDevice?.takeIf { it.isNotBlank() }
            updatedAtDevice = route.updatedAtDevice?.takeIf { it.isNotBlank() }

            isAmazonSync = route.isAmazonSync == true
            isDeleted = route.isDeleted == true
            // Every route mapped from the server is marked as synced, whatever flags it carries.
            isSynced = true

            // An empty file counts as not downloaded, so only a file longer than zero bytes sets
            // the flag.
            isDownloaded = gpxFile.exists() && gpxFile.length() > 0L
        }
    }

    // ---------------------------------------------------------------------
    // GPX download pass
    // ---------------------------------------------------------------------
    /** Downloads GPX files for routes pending download. Returns number downloaded. */
    suspend fun downloadPendingGpx(context: Context, store: RouteStore): Int {
        val routes: List<LocationRoute> = try {
            store.dao.getRoutesPendingGpxDownload()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to query pending GPX downloads", e)
            // A failing query ends the pass with zero downloads instead of throwing.
            return 0
        }
        if (routes.isEmpty()) {
            Log.d(TAG, "No pending GPX downloads")
            return 0
        }

        val total = routes.size
        var done = 0
        for ((index, route) in routes.withIndex()) {
            // The percentage uses integer division after the current item is counted, so the last
            // item always posts 100: for example, 3 routes give 33, 66 and 100.
            val progressPct = (index + 1) * 100 / total
            SyncApiRepository.syncLock.postValue(SyncProgress(progressPct, context.getString(R.string.sync_downloading_routes)))

            try {
                val ok = RouteGpxDownloader.downloadRouteGpx(context, route, true)
                if (ok) {
                    // The flag is set on the entity before store.update saves it, and the
                    // thumbnail is queued only after the update.
                    route.isDownloaded = true
                    store.update(route)
                    RouteThumbnailManager.enqueueThumbnail(context, route)
                    done++
                } else {
                    Log.w(TAG, "GPX download skipped/failed for ${route.locationRouteUuid}")
                }
            } catch (e: Exception) {
                // Exceptions are logged per route, so one failure does not stop the remaining
                // downloads.
                Log.e(TAG, "GPX download error for ${route.locationRouteUuid}", e)
            }
        }
        Log.d(TAG, "GPX download pass done: $done / ${routes.size}")
        return done
    }
}
