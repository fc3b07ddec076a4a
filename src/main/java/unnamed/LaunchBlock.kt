package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the build: the coroutine the screens launch for a billing check
 * (LaunchBlock(callback, request, null, 6); ShowRouteActivity names it CoroutineBlock,
 * SettingsViewHolder RouteSuspendTask): it runs the request and hands its answer to the callback.
 */
class LaunchBlock(val callback: (Boolean?) -> Unit, val request: suspend () -> Boolean?, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(request())
    }
}
