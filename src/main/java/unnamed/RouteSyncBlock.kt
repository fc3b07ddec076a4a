/*
 * Written for the build: the block that RecordRouteActivityTask (LogoutTask.kt) variant 0 runs
 * with withContext(Dispatchers.IO, RouteSyncBlock(applicationContext)): the pull sync
 * (LocationRoutePullSync, which also uploads pending GPX files and pushes unsynced routes). It
 * returns the SyncResult.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class RouteSyncBlock(private val context: Context) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = LocationRoutePullSync(context)()
}
