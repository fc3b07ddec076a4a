/*
 * Stand-in for the library case 13 of the merged class the first commit calls RouteTaskCoroutine
 * (its case 14, the route's share image, is the app's RouteTaskCoroutine): runs the block and
 * completes the deferred with its result or its failure.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.completeWith

class DeferredFillTask(
    private val deferred: CompletableDeferred<Any?>,
    private val block: suspend (CoroutineScope) -> Any?,
    @Suppress("unused") completion: Any?,
    @Suppress("unused") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        deferred.completeWith(runCatching { block(scope) })
    }
}
