/*
 * Stand-in for a kotlinx-coroutines block R8 merged into the app under this invented name: waits
 * for the deferred and gives its value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class WaitCoroutine(
    private val deferred: Deferred<Any?>,
    @Suppress("unused") completion: Any?,
    @Suppress("unused") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = deferred.await()
}
