/*
 * Flow wrapper whose constructor sets the mode. With a pw2 upstream, it first runs transform on a
 * tr3 built from the collector and the context, then collects upstream into the original
 * collector. With a ce1 upstream, it collects upstream through a ve1 that wraps the collector and
 * transform.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow : ce1{
    val kind: Int
    val upstream: ce1
    val transform: suspend (Any?) -> Unit

    constructor(upstream: ce1, transform: suspend (Any?) -> Unit) {
        kind = 1
        this.upstream = upstream
        this.transform = transform
    }

    constructor(transform: suspend (Any?) -> Unit, upstream: pw2) {
        kind = 0
        this.transform = transform
        this.upstream = upstream
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (this.kind == 0) {
            // runs the action on a safe collector before the upstream is collected
            val scopedFlow = tr3(collector, coroutineContext)
            try {
                transform(scopedFlow)
            } finally {
                scopedFlow.releaseIntercepted()
            }
            // Not reached if transform throws, though the tr3 is still released first.
            upstream.collect(collector)
            return
        }

        val newContext = ve1(collector, transform)
        upstream.collect(newContext)
    }
}
