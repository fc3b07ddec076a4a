/*
 * Runs one sync pass while holding the mutex shared with RoutePushSync. It checks login, asks
 * syncInit how many pages changed since the stored last sync time, and fetches each page, storing
 * converted routes in Room. It then downloads pending GPX, enqueues missing thumbnails, uploads
 * pending GPX files and pushes local routes. The server's start time is saved only after all of
 * these steps, so any early return keeps the old timestamp and the next run requests the same
 * window again.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.sync.network.model.SyncDataPayload
import com.ralvedor.sync.network.model.SyncInitData
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Pulls route metadata from the sync API ([SyncApiRepository]), upserts into local Room, then uploads pending GPX.
 */
class RoutePullSyncRunner(
    private val appContext: Context,
) {
    /**
     * withLock suspends until the mutex is free, so a pull waits for a running push instead of
     * being skipped.
     */
    suspend fun run(): SyncResult =
        RoutePushSync.syncMutex.withLock {
            pull()
        }

    private suspend fun pull(): SyncResult {
        try {
            if (!SyncApiRepository.isLoggedIn()) {
                Log.d(TAG, "syncPull skipped: not logged in")
                return SyncResult.Skipped
            }

            val context = appContext.applicationContext
            val lastSyncTime = SyncApiRepository.getLastSyncTime()
            Log.d(TAG, "syncPull start last_sync_time=$lastSyncTime")

            val initResult = SyncApiRepository.syncInit(lastSyncTime).asResult<SyncInitData>()
            val initFailure = initResult.exceptionOrNull()
            if (initFailure != null) {
                // A 401 clears the stored session and posts true to uploadLock, returning
                // SessionExpired instead of a generic Error.
                if (initFailure is UnauthorizedException) {
                    Log.w(TAG, "syncInit: session expired (401)")
                    SyncApiRepository.clearUserPreferences()
                    SyncApiRepository.uploadLock.postValue(true)
                    return SyncResult.SessionExpired
                }
                val msg = initFailure.message ?: "Sync init failed"
                Log.e(TAG, "syncInit failed: $msg")
                return SyncResult.Error(msg)
            }

            val initData = initResult.getOrThrow()
            // The server-supplied start time, not the local clock, is what gets saved as the next
            // lastSyncTime.
            val startSyncTime = initData.startSyncTime
            val totalRecords = initData.totalRecords
            // toIntExact throws ArithmeticException if the value does not fit in an Int, and the
            // outer catch turns that into SyncResult.Error.
            val totalPages = Math.toIntExact(initData.totalPages.toLong())

            val repository = RouteStore(
                AppDatabase.getDatabase(context).routesDao(),
            )
            var upserted = 0

            // Both counts must be positive. Otherwise paging is skipped, but the GPX, thumbnail,
            // upload and push steps still run.
            if (totalRecords > 0 && totalPages > 0) {
                for (page in 1..totalPages) {
                    // Integer division, e.g. totalPages=3 gives 33, 66, 100, so the last page
                    // always reports 100.
                    val pageProgress = (page * 100) / totalPages
                    SyncApiRepository.syncLock.postValue(
                        SyncProgress(
                            pageProgress,
                            context.getString(R.string.sync_syncing_routes)
                        ))

                    // Every page is requested with the same original lastSyncTime, not a time
                    // updated per page.
                    val dataResult = SyncApiRepository.syncData(page, lastSyncTime).asResult<SyncDataPayload>()
                    val dataFailure = dataResult.exceptionOrNull()
                    if (dataFailure != null) {
                        if (dataFailure is UnauthorizedException) {
                            Log.w(TAG, "syncData page=$page: session expired (401)")
                            SyncApiRepository.clearUserPreferences()
                            SyncApiRepository.uploadLock.postValue(true)
                            return SyncResult.SessionExpired
                        }
                        val msg = dataFailure.message ?: "Sync data failed"
                        Log.e(TAG, "syncData failed page=$page: $msg")
                        return SyncResult.Error(msg)
                    }

                    val payload = dataResult.getOrThrow()
                    // A payload with null locationRoutes counts as an empty page.
                    val routes = payload.locationRoutes.orEmpty()
                    for (item in routes) {
                        // Items that toLocalRoute cannot convert are skipped and not counted in
                        // upserted.
                        val route = SyncTasks.toLocalRoute(context, item) ?: continue
                        repository.insert(route)
                        upserted++
                    }
                    Log.d(
                        TAG,
                        "syncPull page=$page items=${routes.size} upsertedTotal=$upserted",
                    )
                }
            } else {
                Log.d(TAG, "syncPull: no remote records to upsert")
            }

            val downloaded = SyncTasks.downloadPendingGpx(context, repository)

            // A thumbnail failure is only logged and does not fail the sync.
            try {
                val routesAfterSync = repository.getRoutes()
                RouteImportFailureHandler.enqueueMissingThumbnails(
                    context,
                    routesAfterSync,
                )
            } catch (e: Exception) {
                Log.e(TAG, "enqueueMissingThumbnails after sync failed", e)
            }

            // The upload and push results are only logged; neither changes the returned result or
            // stops the sync time from being saved.
            val uploadResult =
                withContext(Dispatchers.IO) {
                    PendingGpxUploader(context).uploadPendingGpxFiles()
                }
            Log.d(TAG, "syncPull gpx upload result=$uploadResult")

            val pushResult =
                withContext(Dispatchers.IO) {
                    SyncPushRoutes(context).run()
                }
            Log.d(TAG, "syncPull push result=$pushResult")

            SyncApiRepository.saveLastSyncTime(startSyncTime)
            Log.d(
                TAG,
                "syncPull success upserted=$upserted downloaded=$downloaded saved=$startSyncTime",
            )
            return SyncResult.Success(upserted, startSyncTime, downloaded)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "syncPull unexpected error", e)
            return SyncResult.Error(e.message ?: "Sync failed")
        }
    }

    companion object {
        private const val TAG = "LocationRoutePullSync"
    }
}
