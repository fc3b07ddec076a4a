package unnamed

import kotlin.coroutines.coroutineContext

internal class RetryFlow(
    private val upstream: ValueFlow,
    private val block: CoroutineLambda,
    private val mode: Int,
) : ValueFlow {
    override suspend fun collect(collector: ValueCollector) {
        when (mode) {
            // Re-collects the upstream as long as the retry predicate allows it
            0 -> {
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    // Reset on each pass so that a collection with no failure ends the loop.
                    shallRetry = false
                    val cause = FlowErrorCatcher.collectCatching(upstream as CatchableFlow, collector)
                    if (cause != null) {
                        // The attempt count starts at zero and rises by one only after a failure
                        // the predicate accepts; a rejected failure is rethrown.
                        if ((RetryPredicate(4, null) as suspend (Throwable, Long) -> Boolean)(cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            // Collects the upstream through a gated collector that keeps one shared state
            1 -> {
                val state = GateState()
                (upstream as RetryFlow).collect(GatedCollector(state, collector, block as GatePredicate))
            }
            // Collects until the collector aborts the flow with its own exception
            else -> {
                val whileCollector = WhileCollector(0, block as ElementPredicate, collector)
                try {
                    (upstream as SourceFlow).collect(whileCollector)
                } catch (e: FlowAbortedException) {
                    // Only an abort raised by this collector ends collection quietly; aborts from
                    // any other collector propagate.
                    if (e.owner !== whileCollector) {
                        throw e
                    }
                    JobChecks.ensureActive(coroutineContext)
                }
            }
        }
    }
}
