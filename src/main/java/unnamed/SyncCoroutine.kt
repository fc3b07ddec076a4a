package unnamed

import com.ralvedor.activities.RecordRouteActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Written for the build (the first commit lacks it): the drawer's sync that
 * RecordRouteActivity.syncData launches on the main dispatcher. With [upload] it runs the full
 * sync (RouteSyncBlock: pull, then GPX upload and push); without it (before logout, whose wipe
 * follows) it only pushes the local changes. It then closes the sync dialog and hands the
 * SyncResult to [onDone], if any.
 */
class SyncCoroutine(
    private val activity: RecordRouteActivity,
    private val upload: Boolean,
    private val onDone: Function1<Any?, Any?>?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = activity.applicationContext
        val result: SyncResult = if (upload) {
            withContext(Dispatchers.IO, RouteSyncBlock(context)) as SyncResult
        } else {
            when (val push = withContext(Dispatchers.IO) { SyncPushRoutes(context).run() }) {
                is PushFailure -> SyncResult.Error(push.message)
                SessionExpired -> SyncResult.SessionExpired
                NotLoggedIn -> SyncResult.Skipped
                else -> SyncResult.Success(0, null, 0)
            }
        }
        activity.syncDialog?.dismiss()
        activity.syncDialog = null
        onDone?.invoke(result)
        return Unit
    }
}
