package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.sync.network.model.RouteAddUpdateResponse
import com.ralvedor.sync.network.model.SyncProgress
import com.rayo.routerecorder.R
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Synchronizes local routes to the server.
 *
 * Sync strategy:
 *
 * 1. Fetch all unsynced routes from the local database (synced = false).
 * 2. Convert the routes to request items and upload them.
 * 3. Parse the server response which may contain failed routes:
 *    - For failed routes:
 *      -> keep `synced = false`
 *      -> these routes will be retried on the next sync.
 *    - For successfully uploaded routes:
 *      -> mark them as `synced = true`
 *
 * Consequences:
 *
 * - Routes that were uploaded successfully will not be retried.
 * - Routes that the server rejected will remain unsynced and will be
 *   retried during the next sync.
 */
class SyncPushRoutes(private val appContext: Context) {

    /**
     * Every path returns a result value, and exceptions are caught inside the lock, so the shared
     * mutex is always released.
     */
    suspend fun run() = mutex.withLock {
        try {
            val app = appContext.applicationContext

            // The login check comes before any database access, so a logged-out user causes no
            // reads and no upload.
            if (!SyncApiRepository.isLoggedIn()) {
                Log.d(TAG, "syncPush skipped: not logged in")
                return@withLock NotLoggedIn
            }

            val dao = AppDatabase.getDatabase(app).routesDao()
            val repository = RouteStore(dao)

            // Load all routes that have not been synchronized yet
            val unsyncedRoutes = dao.getUnsyncedRoutes()
            // With nothing to push, no network call is made and PushSuccess(0) is returned.
            if (unsyncedRoutes.isEmpty()) {
                Log.d(TAG, "syncPush: no unsynced routes")
                return@withLock PushSuccess(0)
            }

            // Convert database entities to API request items
            val items = unsyncedRoutes.map { route -> RouteRequestMapper.toRequest(route)}

            Log.d(TAG, "syncPush uploading ${items.size} route(s)")
            // Progress is published before the upload starts.
            SyncApiRepository.syncLock.postValue(
                SyncProgress(percent = 100, message = app.getString(R.string.sync_syncing_routes)))

            // On failure no route is updated, so every loaded route keeps synced = false and is
            // retried next time.
            SyncApiRepository.uploadLocationRoutes(ArrayList(items)).asResult<RouteAddUpdateResponse>().fold(
                onSuccess = { response ->

                    // Extract UUIDs of routes that the server could not process
                    val failedUuids = response.data
                        ?.failedData
                        ?.mapNotNull { it.locationRoutesUuid?.takeIf { uuid -> uuid.isNotBlank() } }
                        ?.toSet()
                        .orEmpty()

                    if (failedUuids.isNotEmpty()) {
                        // Only distinct non-blank UUIDs are counted. Entries with a null or blank
                        // UUID are dropped and hold back no route.
                        Log.w(TAG, "syncPush: ${failedUuids.size} route(s) rejected by server — will retry next sync")
                    }

                    // Mark routes as synced except those that failed
                    var uploadedCount = 0
                    unsyncedRoutes.forEach { route ->
                        if (route.locationRouteUuid !in failedUuids) {
                            // Example: 5 unsynced routes with 2 UUIDs in failedData gives 3
                            // updates and PushSuccess(3). A UUID the server lists that is not in
                            // this batch changes nothing.
                            route.isSynced = true
                            // Each route is written separately. If one update throws, routes
                            // already updated stay synced, and the catch block returns
                            // PushFailure.
                            repository.update(route)
                            uploadedCount++
                        }
                    }
                    Log.d(TAG, "syncPush success uploaded=$uploadedCount failed=${failedUuids.size}")
                    PushSuccess(uploadedCount)
                },
                onFailure = { err ->

                    // Session expired -> force logout
                    if (err is UnauthorizedException) {
                        // return@withLock leaves the whole locked block with SessionExpired, not
                        // the value of fold.
                        Log.w(TAG, "syncPush: session expired (401)")
                        SyncApiRepository.clearUserPreferences()
                        SyncApiRepository.uploadLock.postValue(true)
                        return@withLock SessionExpired
                    }

                    // Transport or server error
                    val message = err.message ?: "Route upload failed"
                    Log.e(TAG, "syncPush failed: $message")
                    PushFailure(message)
                }
            )
        } catch (e: Exception) {
            // CancellationException is an Exception, so cancellation is also turned into
            // PushFailure here instead of propagating.
            Log.e(TAG, "syncPush unexpected error", e)
            PushFailure(e.message ?: "Route upload failed")
        }
    }

    /**
     * Runs the operations in order against [saveTo], passing [target]
     * and the index of each operation.
     *
     * @param operations - array of ChangeOperation
     * @param saveTo - SyncApiInterface that handles each operation
     * @param target - passed on to [saveTo] with every operation
     */
    suspend fun runOperations(operations: Array<ChangeOperation>, saveTo: SyncApiInterface, target: OperationTarget) {
        // index is the position in the array. A SuspendOperation still takes up its index.
        operations.forEachIndexed { index, op ->
            when(op){
                ChangeOperation.SuspendOperation -> {}
                ChangeOperation.SyncRoutes -> saveTo.uploadLocationRoutes(target, index)
                ChangeOperation.SyncVersion -> saveTo.syncInit(target, index)
            }
        }
    }

    companion object {
        private const val TAG = "LocationRoutePushSync"

        // Shared so that only one push sync runs at a time
        private val mutex = Mutex()
    }
}
