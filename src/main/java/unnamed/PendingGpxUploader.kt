/*
 * Uploads the local GPX file of each route the database lists as pending, holding a shared mutex
 * for the whole pass so that concurrent calls run one after another. For each route it posts a
 * progress value, resolves the file, asks the sync API for a presigned URL and, if the upload
 * succeeds, saves the returned paths and the sync flag through RouteStore. Routes with no file, no
 * URL or a failed upload are skipped without being updated. The result reports one of four
 * outcomes: not logged in, the uploaded count, an expired session or an unexpected error.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.sync.network.model.PresignedUrlData
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import java.util.Objects

class PendingGpxUploader(private val appContext: Context) {

    companion object {
        private const val TAG = "LocationRoutePushSync"
    }

    suspend fun uploadPendingGpxFiles(): GpxUploadResult {
        // The finally block releases this lock, so every return below, including the early ones,
        // frees it.
        RoutePushSync.gpxUploadMutex.lock(null)
        return try {
            if (!SyncApiRepository.isLoggedIn()) {
                Log.d(TAG, "uploadPendingGpxFiles skipped: not logged in")
                return GpxUploadNotLoggedIn
            }

            val context = appContext.applicationContext
            val routesDao = AppDatabase.lock.getDatabase(context).routesDao()
            val store = RouteStore(routesDao)
            val pending = routesDao.getRoutesPendingGpxUpload()

            if (pending.isEmpty()) {
                Log.d(TAG, "uploadPendingGpxFiles: no routes pending GPX upload")
                return GpxUploadDone(0)
            }

            val total = pending.size
            var uploaded = 0

            for ((index, route) in pending.withIndex()) {
                // Integer progress after this route, computed before the file check so skipped
                // routes still advance it; with 3 pending routes the posted values are 33, 66 and
                // 100.
                val percent = ((index + 1) * 100 / total)
                SyncApiRepository.syncLock.postValue(
                    SyncProgress(
                        percent,
                        Objects.requireNonNull(context.getString(R.string.sync_uploading_routes))
                    )
                )

                val gpxFile = GpxFiles.resolveRouteFile(context, route)
                if (gpxFile == null) {
                    Log.w(TAG, "No local GPX for ${route.locationRouteUuid}, skip upload")
                    continue
                }

                val presignedResult = SyncApiRepository.fetchPresignedUrl(route.locationRouteUuid).asResult<PresignedUrlData>()
                // A 401 ends the whole pass after clearing the stored user preferences and posting
                // true to uploadLock; any other failure yields null, and the elvis continue moves
                // on to the next route.
                val presignedData = presignedResult.getOrElse { failure ->
                    if (failure is UnauthorizedException) {
                        Log.w(TAG, "uploadPendingGpxFiles: session expired (401)")
                        RoutePushSync.syncMutex
                        SyncApiRepository.clearUserPreferences()
                        SyncApiRepository.uploadLock.postValue(true)
                        return GpxUploadSessionExpired
                    }
                    Log.e(TAG, "Presigned URL failed for ${route.locationRouteUuid}: ${failure.message}")
                    null
                } ?: continue

                if (RouteGpxUploader.uploadGpx(gpxFile, presignedData)) {
                    route.path = presignedData.path
                    route.filePath = presignedData.filePath
                    route.isAmazonSync = true
                    // Only successful uploads are written back, so a failed route keeps its
                    // previous path, filePath and sync flag.
                    store.updateRoute(route)
                    uploaded++
                } else {
                    Log.w(TAG, "GPX upload failed for ${route.locationRouteUuid}")
                }
            }

            Log.d(TAG, "uploadPendingGpxFiles done: $uploaded / ${pending.size}")
            GpxUploadDone(uploaded)
        } catch (e: Exception) {
            Log.e(TAG, "uploadPendingGpxFiles unexpected error", e)
            GpxUploadFailed(e.message ?: "GPX upload failed")
        } finally {
            RoutePushSync.gpxUploadMutex.unlock(null)
        }
    }
}
