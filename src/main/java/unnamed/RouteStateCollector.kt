/*
 * Collects LiveLocationStatusViewModel state for LiveLocationStatusDialog in two layers. Variant 1
 * passes the dialog's view lifecycle owner and a fresh variant 0 instance to er5.t, and finishes
 * with Unit when that call returns. Variant 0 collects the view model's state flow into a
 * RouteStateCollectorSink. Both variants use label 0 to start and label 1 to resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RouteStateCollector(
    @JvmField val fragment: LiveLocationStatusDialog,
    completion: Continuation?,
    @JvmField val variant: Int,
) : a94(2, completion), Function2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation = when (variant) {
        0 -> RouteStateCollector(fragment, completion, 0)
        else -> RouteStateCollector(fragment, completion, 1)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? = when (variant) {
        0 -> {
            (create(scope as CoroutineScope, completion as Continuation) as RouteStateCollector).invokeSuspend(Unit)
            // For variant 0, invoke returns COROUTINE_SUSPENDED whatever invokeSuspend returned.
            qe0.COROUTINE_SUSPENDED
        }
        else -> (create(scope as CoroutineScope, completion as Continuation) as RouteStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspendedLabel = qe0.COROUTINE_SUSPENDED

        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        v3.P(result)
                        val stateFlow = (fragment.viewModelLazy.value as LiveLocationStatusViewModel).state
                        val sink = RouteStateCollectorSink(fragment, 1)
                        // label is set to 1 before collecting, so a resumption after collection
                        // ends reaches the throwing branch.
                        label = 1
                        stateFlow.b.collect(sink, this)
                    }
                    1 -> {
                        v3.P(result)
                        // Collecting a state flow never completes normally.
                        throw o70(0.toByte(), 5)
                    }
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Variant 0 reports COROUTINE_SUSPENDED after starting collection, whatever
                // collect returned.
                return coroutineSuspendedLabel
            }
            else -> {
                when (label) {
                    0 -> {
                        v3.P(result)
                        val viewLifecycleOwner = fragment.viewLifecycleOwner
                        // The inner block is created with a null completion, and er5.t receives it
                        // together with this coroutine.
                        val block = RouteStateCollector(fragment, null, 0)
                        label = 1
                        if (er5.t(viewLifecycleOwner, block, this) === coroutineSuspendedLabel) {
                            return coroutineSuspendedLabel
                        }
                    }
                    1 -> v3.P(result)
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
