/*
 * Pulls remote location routes into the local database page by page, then downloads pending GPX
 * files, queues missing thumbnails, uploads and pushes local routes, and saves the sync start
 * time, all while holding a mutex shared through RoutePushSync. The init call supplies the start
 * time and totals that drive the page loop. An UnauthorizedException at any fetch clears the
 * session, sets the expired flag and returns SessionExpired, while other fetch errors return
 * Error without saving a sync time.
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
import kotlinx.coroutines.sync.withLock

class LocationRoutePullSync(private val context: Context) {

    suspend operator fun invoke(): SyncResult {
        // Only one pull sync may run at a time; the lock is released on every exit path.
        return RoutePushSync.syncMutex.withLock {
            try {
                if (!SyncApiRepository.isLoggedIn()) {
                    Log.d(TAG, "syncPull skipped: not logged in")
                    // withLock is inline, so this return leaves invoke directly with Skipped.
                    return SyncResult.Skipped
                }

                val appContext = context.applicationContext
                val lastSyncTime = SyncApiRepository.getLastSyncTime()
                Log.d(TAG, "syncPull start last_sync_time=$lastSyncTime")

                var startSyncTime: String? = ""
                var totalPages = 0
                var totalRecords = 0
                var totalUpserted = 0

                val initResult = SyncApiRepository.syncInit(lastSyncTime).asResult<SyncInitData>()
                initResult.getOrElse { error ->
                    if (error is UnauthorizedException) {
                        Log.w(TAG, "syncInit: session expired (401)")
                        SyncApiRepository.clearUserPreferences()
                        SyncApiRepository.uploadLock.postValue(true)
                        return SyncResult.SessionExpired
                    }
                    val msg = error.message ?: "Sync init failed"
                    Log.e(TAG, "syncInit failed: $msg")
                    return SyncResult.Error(msg)
                }.let { data ->
                    startSyncTime = data.startSyncTime
                    totalRecords = data.totalRecords
                    // Both totals must be positive for the page loop to run.
                    totalPages = data.totalPages
                }

                val dao = AppDatabase.getDatabase(appContext).routesDao()
                val repo = RouteStore(dao)

                // With nothing to pull, the GPX, thumbnail, upload, push and markSynced steps
                // still run.
                if (totalRecords <= 0 || totalPages <= 0) {
                    Log.d(TAG, "syncPull: no remote records to upsert")
                } else {
                    for (page in 1..totalPages) {
                        // Integer percentage of pages started, so page 1 of 3 reports 33 and the
                        // last page always reports 100.
                        val progress = ((page * 100) / totalPages)
                        SyncApiRepository.syncLock.postValue(
                            SyncProgress(
                                progress,
                                appContext.getString(R.string.sync_syncing_routes),
                            )
                        )

                        // Every page is requested with the same lastSyncTime from before this run,
                        // not with the new start time.
                        val pageResult = SyncApiRepository.syncData(page, lastSyncTime).asResult<SyncDataPayload>()
                        pageResult.getOrElse { error ->
                            if (error is UnauthorizedException) {
                                Log.w(TAG, "syncData page=$page: session expired (401)")
                                SyncApiRepository.clearUserPreferences()
                                SyncApiRepository.uploadLock.postValue(true)
                                return SyncResult.SessionExpired
                            }
                            val msg = error.message ?: "Sync data failed"
                            Log.e(TAG, "syncData failed page=$page: $msg")
                            return SyncResult.Error(msg)
                        }.let { data ->
                            val remoteList = data.locationRoutes ?: emptyList()
                            for (remote in remoteList) {
                                // A null or blank uuid cannot be matched to a local row, so that
                                // item is skipped.
                                val uuid = remote.locationRoutesUuid?.takeIf { it.isNotBlank() } ?: continue
                                val existing = repo.findByUuid(uuid)
                                // A new uuid, or a local copy already marked synced, is
                                // overwritten with the remote data, while an unsynced local copy
                                // is left alone so its pending edits can still be pushed.
                                if (existing == null || existing.isSynced) {
                                    // A null conversion skips the item without counting it in
                                    // totalUpserted.
                                    val local = SyncTasks.toLocalRoute(appContext, remote) ?: continue
                                    repo.dao.insert(local)
                                    totalUpserted++
                                } else {
                                    Log.d(TAG, "syncPull skipping $uuid: local edits pending push")
                                }
                            }
                            Log.d(
                                TAG,
                                "syncPull page=$page items=${remoteList.size} upsertedTotal=$totalUpserted",
                            )
                        }
                    }
                }

                val gpxDownloaded = SyncTasks.downloadPendingGpx(appContext, repo)

                try {
                    // A thumbnail failure is only logged and does not stop the sync.
                    LocationRouteSyncManager.enqueueMissingThumbnails(appContext, repo.getRoutes())
                } catch (e: Exception) {
                    Log.e(TAG, "enqueueMissingThumbnails after sync failed", e)
                }

                // The upload and push results are only logged, so a failure there still leads to
                // Success.
                val uploadResult = PendingGpxUploader(appContext).uploadPendingGpxFiles()
                Log.d(TAG, "syncPull gpx upload result=$uploadResult")

                val pushResult = SyncPushRoutes(appContext).run()
                Log.d(TAG, "syncPull push result=$pushResult")

                // Runs only after init and every page succeeded, so the next pull starts from the
                // time the server reported at init.
                SyncApiRepository.saveLastSyncTime(startSyncTime)
                Log.d(TAG, "syncPull success upserted=$totalUpserted downloaded=$gpxDownloaded saved=$startSyncTime")

                SyncResult.Success(
                    upserted = totalUpserted,
                    startSyncTime = startSyncTime,
                    gpxDownloaded = gpxDownloaded,
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception becomes a SyncFailure, and the sync time is not saved.
                Log.e(TAG, "syncPull unexpected error", e)
                SyncResult.Error(e.message ?: "Sync failed")
            }
        }
    }

    companion object {
        private const val TAG = "LocationRoutePullSync"
    }
}
