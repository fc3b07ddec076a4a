/*
 * Runs one of two coroutine bodies over holder.dataStore.data, picked by kind. Kind 0 collects the
 * stream into a RefUpdatingCollector wrapping holder.currentValue and ends with Unit. Other kinds
 * hand the stream to zm5.m and return its outcome. The label field marks where to pick up after a
 * suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlowToRefCollector(val holder: AtomicRefCollector, completion: Continuation<Any?>?, val kind: Int) : a94(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Any nonzero kind collapses to 1, so a kind of 5 still takes the second branch.
        return FlowToRefCollector(this.holder, completion as Continuation<Any?>, if (kind == 0) 0 else 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FlowToRefCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qe0.COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    v3.P(result)
                    val data = holder.dataStore.data
                    val reference = holder.currentValue
                    val collector = RefUpdatingCollector(reference)
                    // Label is set before collecting so that a resume after suspension lands in
                    // case 1 and returns Unit.
                    label = 1
                    if (data.collect(collector, this) === suspended) return suspended
                }

                1 -> {
                    v3.P(result)
                }

                else -> {
                    ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (label) {
                0 -> {
                    v3.P(result)
                    val data = holder.dataStore.data
                    label = 1
                    // The result is returned as is, so a suspension marker passes straight up to
                    // the caller.
                    return zm5.m(data, this)
                }
                1 -> {
                    v3.P(result)
                    // On resume, the delivered value becomes this body's result.
                    return result
                }
                else -> {
                    ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return Unit
    }

}
