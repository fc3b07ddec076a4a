/*
 * Stand-in for a Mobile Ads SDK merged coroutine block (R8-merged, invented name; no registry serves
 * the SDK): the validator's request launch (three arguments) and a native ad's media launch (case
 * 10). The stand-in SDK shows no ad, so the block has nothing to do and ends at once.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendBlock(
    @Suppress("unused") private val first: Any?,
    @Suppress("unused") private val second: Any?,
    @Suppress("unused") private val third: Any?,
) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, third: Any?, @Suppress("unused") kind: Int) : this(first, second, third)

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
