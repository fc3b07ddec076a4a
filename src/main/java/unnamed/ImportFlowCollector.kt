/*
 * Runs the import screen's state collection as a hand-written coroutine state machine, with label
 * recording where invokeSuspend resumes. Variant 1 starts repeatOnLifecycle at STARTED with a new
 * variant-0 instance as its block. Variant 0 collects fragment.importViewModel.importState into an
 * ImportStateHandler. invoke builds a fresh instance through create and runs its first step, so
 * each run starts at label 0.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.Continuation

/**
 * Coroutine body of the import screen. Variant 1 runs variant 0 through repeatOnLifecycle with the
 * fragment's view lifecycle owner; variant 0 collects the import view model's state.
 */
class ImportFlowCollector(
    val fragment: ImportExportFragment,
    completion: Continuation<Any?>?,
    val variant: Int
) : a94(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Only 0 and 1 are ever assigned. invokeSuspend treats any other value as a resume before
     * invoke and reports an illegal state through ErrorUtil.
     */
    var label: Int = 0

    /**
     * The received value is ignored. Any variant other than 0 yields a variant-1 instance.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> ImportFlowCollector(fragment, completion as Continuation<Any?>, 0)
            else -> ImportFlowCollector(fragment, completion as Continuation<Any?>, 1)
        }
    }

    /**
     * Variant 0 discards what invokeSuspend returns and always reports COROUTINE_SUSPENDED, while
     * variant 1 passes the result through.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val continuation = completion as Continuation<*>
        return when (variant) {
            0 -> {
                (create(scope, continuation) as ImportFlowCollector).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as ImportFlowCollector).invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val importState = fragment.importViewModel.importState
                        // label is advanced before collect starts, so a later resume enters the
                        // label 1 branch instead of starting a second collection.
                        label = 1
                        (suspend { importState.collect(ImportStateHandler(fragment, 2)) }).startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        // Reaching this point means collect returned. That is treated as invalid
                        // and throws o70 (KotlinNothingValueException).
                        throw o70.create()
                    }
                    else -> {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val owner = fragment.viewLifecycleOwner
                        // Created with no completion and handed over as a block. repeatOnLifecycle
                        // starts it each time the view lifecycle reaches STARTED and cancels it
                        // when the lifecycle drops below STARTED.
                        val collector = ImportFlowCollector(fragment, null, 0)
                        label = 1
                        // If repeatOnLifecycle completes without suspending, control falls through to return
                        // ak4.a directly.
                        if ((suspend { owner.repeatOnLifecycle(Lifecycle.State.STARTED, collector as suspend CoroutineScope.() -> Unit) }).startCoroutineUninterceptedOrReturn(this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        // Resumed once repeatOnLifecycle returns. getOrThrow rethrows a failure;
                        // otherwise execution falls through to return Unit.
                        result.getOrThrow()
                    }
                    else -> {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }
}
