/*
 * Written for the build: the holder the first commit names RouteLogTags (its TAG), and names as an
 * AppUtils instance (AppUtils.routeFileManager in RouteMigrationCoroutine, DatabaseFiles.routeFiles
 * in RouteBackupReader, RouteLogTags.appUtils in CaseSuspendLambda). AppUtils is a merged class (its
 * other kinds are DataStore, Firebase and crypto internals); appUtils is the AppUtils instance the
 * callers reach its copyFile and downloadMissingRoutes through (its kind picks only among library
 * cases, which neither function reads). The copies below were written while AppUtils was out of
 * the build; the bodies are AppUtils' (its CloseUtils.findLocalFile is GpxFiles.resolveRouteFile,
 * its RouteFileUtils.downloadGpx is RouteGpxDownloader.downloadRouteGpx).
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.entity.LocationRoute

object RouteLogTags {
    const val TAG = "RouteFiles"

    @JvmField
    val appUtils = AppUtils(0)

    /** AppUtils.copyFile, the backup restore's file copy (CaseSuspendLambda case 2); the body is AppUtils'. */
    @JvmStatic
    fun copyFile(source: String, destination: String) {
        // Both streams are closed even if the copy fails. An existing destination file is
        // truncated.
        java.io.FileInputStream(java.io.File(source)).use { input ->
            java.io.FileOutputStream(destination).use { output ->
                input.copyTo(output)
            }
        }
    }

    suspend fun downloadMissingRoutes(context: Context, store: RouteStore, uuids: List<String>) {
        // An empty list returns before the DAO is queried.
        if (uuids.isEmpty()) {
            return
        }
        val wanted = uuids.toHashSet()
        val routes = store.dao.getRoutes()
        val candidates = ArrayList<LocationRoute>()
        for (route in routes) {
            if (wanted.contains(route.locationRouteUuid) && !route.isDeleted && !route.isDownloaded && GpxFiles.resolveRouteFile(context, route) == null) {
                val path = route.filePath
                if (path != null && !path.isBlank()) {
                    candidates.add(route)
                }
            }
        }
        // Downloads run after the scan, and each one is tried on its own. A failure is logged and
        // the loop continues.
        for (route in candidates) {
            try {
                if (RouteGpxDownloader.downloadRouteGpx(context, route, false)) {
                    // isDownloaded is only set and stored after a download reports success.
                    route.isDownloaded = true
                    store.update(route)
                    Log.d(TAG, "Downloaded GPX after import for ${route.locationRouteUuid}")
                }
            } catch (e: Exception) {
                Log.w(TAG, "Post-import GPX download failed for ${route.locationRouteUuid}", e)
            }
        }
    }
}
