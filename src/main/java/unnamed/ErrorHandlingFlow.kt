/*
 * Wraps an upstream flow and calls a suspend action with the downstream collector and a throwable,
 * with mode picking one of two variants: mode 0 runs the action after the upstream completes
 * normally, and any other mode runs it only when an upstream error is reported.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class ErrorHandlingFlow(
    private val upstream: Flow<Any?>,
    private val action: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
    private val mode: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                // Runs the action with the failure cause, or with null after normal completion
                try {
                    upstream.collect(collector)
                } catch (e: Throwable) {
                    gk5.I(sb4(e), action, e)
                    // The failure still propagates to the caller after the helper call, so in that
                    // case the action with null is never reached.
                    throw e
                }
                val safeCollector = tr3(collector, coroutineContext)
                try {
                    action(safeCollector, null)
                } finally {
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                // Passes an upstream failure, if any, to the action
                val error = om5.k(upstream, collector)
                if (error != null) {
                    action(collector, error)
                }
            }
        }
    }
}
