/*
 * Stand-in for a Mobile Ads SDK merged coroutine block (R8-merged, invented name; its case 8): the
 * work for one mediation adapter entry of an ad request. The stand-in SDK has no adapters, so the
 * block ends at once with no result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AdapterItemTask(
    @Suppress("unused") private val config: Any?,
    @Suppress("unused") private val item: Any?,
    @Suppress("unused") completion: Any?,
    @Suppress("unused") kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
