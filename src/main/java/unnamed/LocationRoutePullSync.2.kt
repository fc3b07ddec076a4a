/*
 * Turns server route rows into local route records and downloads the GPX files that local records
 * still lack. toLocalRoute maps one server row and decides its downloaded flag from the file on
 * disk or from the existing record. downloadPendingGpx reads pending routes from the repository's
 * dao, downloads each file, saves the route, imports the file and posts progress as it goes. The
 * only shared state is the single mapper instance.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.entity.LocationRoute
import com.ralvedor.sync.network.model.ServerLocationRoute
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import java.io.File

object SyncRouteHelper {

    @JvmField
    val mapper = RouteMapper()

    /**
     * Builds a local route from a server row, or returns null when the row has no UUID.
     * A new row counts as downloaded when its GPX file is already on disk; an existing row
     * keeps its downloaded flag only while its update time and file path are unchanged.
     */
    @JvmStatic
    fun toLocalRoute(context: Context, route: ServerLocationRoute, existing: LocationRoute?): LocationRoute? {
        // A null or blank UUID ends the mapping with null, so callers must skip such rows.
        val uuid = route.locationRoutesUuid?.takeUnless { it.isBlank() } ?: return null
        // The file is <gpx dir>/<uuid>.gpx; it is only checked when there is no existing record.
        val file = File(GpxStorage.getGpxDir(context), "$uuid.gpx")
        val local = LocationRoute(uuid)
        local.id = route.id
        local.routeName = route.routeName
        // Blank strings become null here and below, so the comparison with the existing record
        // treats blank and absent alike.
        local.startedAt = route.startedAt?.takeUnless { it.isBlank() }
        local.endedAt = route.endedAt?.takeUnless { it.isBlank() }
        val creator = LocationRoute.CREATOR
        local.distanceMeters = creator.normalizeDistanceMeters(route.distanceMeters)
        local.durationSeconds = creator.normalizeDurationSeconds(route.durationSeconds)
        local.path = route.path?.takeUnless { it.isBlank() }
        local.filePath = route.filePath?.takeUnless { it.isBlank() }
        local.createdAtDevice = route.createdAtDevice?.takeUnless { it.isBlank() }
        local.updatedAtDevice = route.updatedAtDevice?.takeUnless { it.isBlank() }
        // A null flag from the server counts as false.
        local.isAmazonSync = route.isAmazonSync == true
        local.isDeleted = route.isDeleted == true
        // The row came from the server, so it is marked synced.
        local.isSynced = true
        local.isDownloaded = if (existing == null) {
            // A zero-byte file counts as not downloaded.
            file.exists() && file.length() > 0L
        } else if (existing.updatedAtDevice == local.updatedAtDevice && existing.filePath == local.filePath) {
            existing.isDownloaded
        } else {
            false
        }
        return local
    }

    /**
     * Downloads the GPX files of all routes still waiting for one, marks them downloaded,
     * imports them and returns how many were imported.
     */
    suspend fun downloadPendingGpx(context: Context, repository: RouteRepository): Int {
        val pending: List<LocationRoute>
        try {
            // A failed query is logged and counts as zero imports.
            pending = repository.dao.getRoutesPendingGpxDownload()
        } catch (e: Exception) {
            Log.e("LocationRoutePullSync", "Failed to query pending GPX downloads", e)
            return 0
        }
        if (pending.isEmpty()) {
            Log.d("LocationRoutePullSync", "No pending GPX downloads")
            return 0
        }

        val total = pending.size
        var imported = 0
        for ((index, route) in pending.withIndex()) {
            val position = index + 1
            // Progress is posted before each download with integer division, e.g. total 3 gives
            // 33, 66 and 100.
            SyncApi.progress.post(
                SyncProgress(
                    position * 100 / total,
                    context.getString(R.string.sync_downloading_routes),
                ),
            )
            try {
                if (GpxDownloader.download(context, route, true)) {
                    // The flag is saved before the import runs, so if importGpx throws, the route
                    // stays marked downloaded but is not counted.
                    route.isDownloaded = true
                    repository.save(route)
                    GpxImporter.importGpx(context, route)
                    imported++
                } else {
                    Log.w("LocationRoutePullSync", "GPX download skipped/failed for " + route.locationRouteUuid)
                }
            } catch (e: Exception) {
                Log.e("LocationRoutePullSync", "GPX download error for " + route.locationRouteUuid, e)
            }
        }
        Log.d("LocationRoutePullSync", "GPX download pass done: " + imported + " / " + pending.size)
        return imported
    }
}
