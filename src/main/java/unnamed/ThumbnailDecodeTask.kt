/*
 * Case 1 of the merged SuspendTask, written under the name RouteCardBinding gives it while that class
 * was out of the build (RouteCardBinding now runs SuspendTask itself): hands a thumbnail file that is already there to the card's waiting
 * request. A failing request is only logged, under the route's id.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

class ThumbnailDecodeTask(
    private val request: ThumbnailRequest,
    private val file: File,
    private val routeUuid: String,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            request.invoke(file)
        } catch (e: Exception) {
            Log.e("gp3", "listenOrImmediate onReady failed for $routeUuid", e)
        }
    }
}
