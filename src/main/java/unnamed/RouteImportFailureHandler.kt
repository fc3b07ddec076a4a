/*
 * Helpers for route sync and migration: they classify the user, repair stored download flags,
 * queue missing thumbnails, copy pending data out of a temporary database, and delete a route's
 * GPX and thumbnail files. Most of the work runs inside try/catch blocks that log the error and
 * carry on. detectUserCase falls back to "logged out" or "no routes" when a check fails.
 * ensureDownloadedFlags ends by calling enqueueMissingThumbnails on the same route list.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import java.io.File

object RouteImportFailureHandler {

    val guard = SyncGuard()

    /**
     * The user counts as logged in if the API says so, or else if the stored pref_email preference
     * is a non-empty string; any exception counts as logged out. Logged-out users with no routes
     * are NEW_USER, logged-out users with routes are LEGACY_LOCAL, and logged-in users are always
     * LEGACY_LOGGED_IN. A failed query gives an empty list, so a logged-out user then reads as
     * NEW_USER.
     */
    suspend fun detectUserCase(store: RouteStore): UserCase {
        val loggedIn = try {
            if (SyncApiRepository.isLoggedIn()) {
                true
            } else {
                val preferencesHelper = MapPrefs.prefs
                val o = preferencesHelper.all["pref_email"]
                ((o ?: "") as CharSequence).length > 0
            }
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "isLoggedIn check failed", e)
            false
        }
        val routes = try {
            store.dao.getRoutes()
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "detectUserCase query failed", e)
            emptyList()
        }
        return when {
            routes.isEmpty() && !loggedIn -> UserCase.NEW_USER
            !loggedIn -> UserCase.LEGACY_LOCAL
            else -> UserCase.LEGACY_LOGGED_IN
        }
    }

    /**
     * Only turns isDownloaded from false to true when a GPX file resolves for the route; it never
     * clears the flag. An exception stops the rest of the loop and skips the thumbnail step.
     */
    suspend fun ensureDownloadedFlags(context: Context, store: RouteStore) {
        try {
            val routes = store.dao.getRoutes()
            for (route in routes) {
                val file = GpxFiles.resolveRouteFile(context, route)
                if (file != null && !route.isDownloaded) {
                    route.isDownloaded = true
                    store.update(route)
                }
            }
            enqueueMissingThumbnails(context, routes)
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "ensureDownloadedFlags failed", e)
        }
    }

    /**
     * The temporary database is opened only if a database file named TempAppDatabase already
     * exists.
     */
    fun backfillFromTempDatabase(context: Context) {
        try {
            if (context.getDatabasePath("TempAppDatabase").exists()) {
                LocationPointGpxBackfill.convertPending(
                    context, TempDatabase.getInstance(context)
                )
            }
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "temp DB GPX backfill failed", e)
        }
    }

    /**
     * Each route has its own try, so one failure is logged with its uuid and the loop moves on. A
     * thumbnail is queued only when the GPX file exists and is non-empty and the thumbnail is
     * missing or zero bytes.
     */
    fun enqueueMissingThumbnails(context: Context, list: List<LocationRoute>) {
        var applicationContext = context.applicationContext
        for (route in list) {
            try {
                val file = GpxFiles.resolveRouteFile(applicationContext, route)
                if (file != null && file.exists() && file.length() > 0) {
                    val locationRouteUuid = route.locationRouteUuid
                    val file1 = CloseUtils.getThumbFile(applicationContext, locationRouteUuid)
                    val exists = file1.exists()
                    if (!(exists && file1.length() > 0)) {
                        RouteThumbnailManager.enqueueThumbnail(applicationContext, route)
                    }
                }
            } catch (e: Exception) {
                Log.e("LocationRouteSyncManager", "enqueueMissingThumbnails failed for " + route.locationRouteUuid, e)
            }
        }
    }

    /**
     * The argument is used both as the GPX file name, e.g. "abc" gives routesDir/abc.gpx, and as
     * the thumbnail id. The thumbnail is deleted in its own try, so a thumbnail error is logged on
     * its own, after the GPX deletion has already been attempted.
     */
    fun deleteGpx(context: Context, s: String) {
        try {
            val applicationContext = context.applicationContext
            val file = File(GpxFiles.getRoutesDir(applicationContext), s + ".gpx")
            if (file.exists()) {
                file.delete()
            }
            try {
                val thumb = CloseUtils.getThumbFile(applicationContext, s)
                val file1: File? =
                    if (thumb.exists()) thumb else null
                file1?.delete()
            } catch (e: Exception) {
                Log.e("wf0", "delete failed for $s", e)
            }
        } catch (e: Exception) {
            Log.e("LocationRouteSyncManager", "deleteGpx failed", e)
        }
    }
}
