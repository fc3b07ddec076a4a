/*
 * Keeps stored routes and their GPX files in step. It backfills GPX data from a temporary
 * database, deletes a route's files, flags routes that have a GPX file as downloaded, creates
 * missing thumbnails and classifies the user. Every entry point catches and logs its own
 * exceptions, so callers never see a failure.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal object LocationRouteSyncManager {

    val syncState = SyncGuard()

    /** Backfills GPX data from the temporary database when that database exists. */
    fun migrateTempDatabase(context: Context) {
        try {
            // Any exception from the lookup or the backfill is logged and swallowed, so callers
            // can run this unconditionally.
            if (!context.getDatabasePath("TempAppDatabase").exists()) return
            LocationPointGpxBackfill.convertPending(context, TempDatabase.getDatabase(context))
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "temp DB GPX backfill failed", e)
        }
    }

    internal fun deleteGpx(context: Context, routeId: String) {
        try {
            val app = context.applicationContext
            // The file name is the route id plus .gpx, and the Boolean result of delete is not
            // checked.
            val file = File(GpxFiles.getRoutesDir(app), routeId + ".gpx")
            if (file.exists()) file.delete()
            // Also remove the route's file kept by GpxStorage.
            try {
                // This nested try keeps a thumbnail error from being logged as a deleteGpx
                // failure, because the GPX file is already handled by then.
                val stored = CloseUtils.getThumbFile(app, routeId)
                if (stored.exists()) stored.delete()
            } catch (e: Exception) { Log.e("kg0", "delete failed for $routeId", e) }
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "deleteGpx failed", e)
        }
    }

    /** Generates thumbnails for routes that have a non-empty GPX file but no thumbnail yet. */
    internal fun enqueueMissingThumbnails(context: Context, routes: List<LocationRoute>) {
        val app = context.applicationContext
        routes.forEach { route ->
            try {
                val gpxFile = GpxFiles.resolveRouteFile(app, route)
                // Routes whose GPX file is unresolved, missing or zero bytes long are skipped.
                if (gpxFile == null || !gpxFile.exists() || gpxFile.length() <= 0) return@forEach
                val thumb = CloseUtils.getThumbFile(app, route.locationRouteUuid)
                if (!(thumb.exists() && thumb.length() > 0)) {
                    RouteThumbnailManager.enqueueThumbnail(app, route)
                }
            } catch (e: Exception) {
                Log.e("LocationRouteSyncManager", "enqueueMissingThumbnails failed for ${route.locationRouteUuid}", e)
            }
        }
    }

    /**
     * The route's track points, read off the main thread (SuspendTaskLambda case 5 is its body: when the GPX
     * file gives none, the LocationPoint rows still pending are converted and it is read again).
     */
    suspend fun loadRoutePoints(context: Context, route: LocationRoute): List<*> = withContext(Dispatchers.IO,
        SuspendTaskLambda(context, route, null, 5) as suspend CoroutineScope.() -> Any?) as List<*>

    /** Detects the current [UserCase]. */
    suspend fun detectUserCase(repo: RouteStore): UserCase {
        val isLoggedIn = try {
            // A stored pref_email longer than zero also counts as logged in; a non-text value or a
            // failing check gives false.
            SyncApiRepository.isLoggedIn() || ((MapPrefs.prefs.all["pref_email"] ?: "") as CharSequence).length > 0
        } catch (e: Exception) { Log.e("LocationRouteSyncManager", "isLoggedIn check failed", e); false }
        val routes: List<LocationRoute> = try {
            repo.dao.getRoutes()
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "detectUserCase query failed", e)
            emptyList()
        }

        // For example, no routes while logged out gives NEW_USER, saved routes while logged out
        // give LEGACY_LOCAL, and any logged-in user gives LEGACY_LOGGED_IN; a failed route query
        // counts as no routes.
        return when {
            routes.isEmpty() && !isLoggedIn -> UserCase.NEW_USER
            !isLoggedIn                     -> UserCase.LEGACY_LOCAL
            else                            -> UserCase.LEGACY_LOGGED_IN
        }
    }

    /** Marks routes that have a GPX file as downloaded, then generates their missing thumbnails. */
    internal suspend fun ensureDownloadedFlags(context: Context, repo: RouteStore) {
        try {
            val routes = repo.dao.getRoutes()
            for (route in routes) {
                // This only ever sets the flag and writes just the routes that change.
                if (GpxFiles.resolveRouteFile(context, route) != null && !route.isDownloaded) {
                    route.isDownloaded = true
                    repo.updateRoute(route)
                }
            }
            enqueueMissingThumbnails(context, routes)
        } catch (e: Exception) { Log.e("LocationRouteSyncManager", "ensureDownloadedFlags failed", e) }
    }

}
