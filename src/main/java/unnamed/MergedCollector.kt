/*
 * One FlowCollector that serves several roles, chosen by variant. Variant 0 forwards values while
 * a predicate holds, 1 captures the first match, and 2 runs an action and then forwards. Variant 3
 * drives a fragment's progress dialog, 4 turns subscriber counts into a single START command, and
 * any other value relays WorkManager constraint states. action and target are untyped and are cast
 * per variant, so the caller must pass the matching types. The suspending paths are hand-written
 * state machines: each keeps its progress in a frame object, so it can return COROUTINE_SUSPENDED
 * and be re-entered with the same frame.
 */
package unnamed

import android.view.View
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import unnamed.FlowAbortInternals.h

class MergedCollector(@JvmField val variant: Int, @JvmField val action: Any?, @JvmField val target: Any?) : FlowCollector<Any?> {

    /**
     * Builds variant 2: the action runs for each value, then the value goes on to collector.
     */
    constructor(collector: FlowCollector<Any?>, action: Function2<Any?, Any?, Any?>) : this(2, action, collector)

    // Emits START once, when the first subscriber appears
    fun onSubscriptionCount(count: Int, continuation: Continuation<Any?>): Any? {
        // A frame with the sign bit set in its label is being resumed. The bit is cleared and the
        // frame reused. Any other continuation means a fresh call, so a new frame wraps it.
        val frame: r54 = if (continuation is r54 && (continuation.v and Int.MIN_VALUE) != 0) {
            continuation.v -= Int.MIN_VALUE
            continuation
        } else {
            r54(this, continuation)
        }
        val result = frame.t
        val unit = Unit
        when (frame.v) {
            0 -> v3.P(result)
            1 -> {
                v3.P(result)
                return unit
            }
            else -> {
                ha5.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The BooleanRef in action is shared across calls, so counts 0, 1, 2, 0, 1 emit START only
        // once, on the first 1. Zero never emits.
        if (count > 0) {
            val started = action as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                frame.v = 1
                val emitted = suspend { (target as FlowCollector<Any?>).emit(SharingCommand.START) }.startCoroutineUninterceptedOrReturn(frame)
                if (emitted === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return unit
    }

    /**
     * Bridges the suspend interface to the hand-written step, which may return COROUTINE_SUSPENDED
     * instead of Unit.
     */
    override suspend fun emit(value: Any?) = suspendCoroutineUninterceptedOrReturn<Unit> { emit(value, it as Continuation<Any?>) }

    @JvmName("emitStep")
    fun emit(value: Any?, continuation: Continuation<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        when (variant) {
            0 -> {
                // Forwards values while the predicate holds, then aborts the flow
                val frame: ue1 = if (continuation is ue1 && (continuation.u and Int.MIN_VALUE) != 0) {
                    continuation.u -= Int.MIN_VALUE
                    continuation
                } else {
                    ue1(this, continuation)
                }
                var result = frame.t
                var item = value
                var spilled = 0
                // Label 0 is a first entry, 1 means the predicate suspended and has now returned,
                // and 2 means the downstream emit has finished.
                when (frame.u) {
                    0 -> {
                        v3.P(result)
                        frame.w = item
                        frame.x = 0
                        frame.u = 1
                        result = (action as Function2<Any?, Any?, Any?>).invoke(item, frame)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        spilled = frame.x
                        item = frame.w
                        v3.P(result)
                    }
                    2 -> {
                        v3.P(result)
                        return unit
                    }
                    else -> {
                        ha5.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A false result stops collection through the thrown exception, so no later value
                // is forwarded. For example, predicate results true, true, false forward two
                // values and then stop.
                if (!(result as Boolean)) {
                    throw h(this)
                }
                // The stored item is cleared before the downstream emit, so the frame does not
                // keep the value alive while the emit is suspended.
                frame.w = null
                frame.x = spilled
                frame.u = 2
                if (suspend { (target as FlowCollector<Any?>).emit(item) }.startCoroutineUninterceptedOrReturn(frame) === suspended) {
                    return suspended
                }
                return unit
            }
            1 -> {
                // Stores the first matching value and aborts the flow
                val frame: ze1 = if (continuation is ze1 && (continuation.u and Int.MIN_VALUE) != 0) {
                    continuation.u -= Int.MIN_VALUE
                    continuation
                } else {
                    ze1(this, continuation)
                }
                var result = frame.t
                var item = value
                when (frame.u) {
                    0 -> {
                        v3.P(result)
                        frame.w = item
                        frame.u = 1
                        result = (action as Function2<Any?, Any?, Any?>).invoke(item, frame)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        item = frame.w
                        v3.P(result)
                    }
                    else -> {
                        ha5.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // On a match the value is stored in the ObjectRef before the throw, so the caller
                // can read it after collection ends. A non-match returns Unit and collection goes
                // on.
                if (result as Boolean) {
                    (target as Ref.ObjectRef<Any?>).element = item
                    throw h(this)
                }
                return unit
            }
            2 -> {
                // Runs the action for each value, then forwards it
                val frame: ff1 = if (continuation is ff1 && (continuation.u and Int.MIN_VALUE) != 0) {
                    continuation.u -= Int.MIN_VALUE
                    continuation
                } else {
                    ff1(this, continuation)
                }
                val result = frame.t
                val downstream: FlowCollector<Any?>
                val item: Any?
                var spilled = 0
                when (frame.u) {
                    0 -> {
                        v3.P(result)
                        downstream = target as FlowCollector<Any?>
                        frame.w = value
                        frame.x = downstream
                        frame.y = 0
                        frame.u = 1
                        // The action's return value is ignored. Only a suspension matters here,
                        // and every value is forwarded after the action.
                        if ((action as Function2<Any?, Any?, Any?>).invoke(value, frame) === suspended) {
                            return suspended
                        }
                        item = value
                    }
                    1 -> {
                        spilled = frame.y
                        downstream = frame.x
                        item = frame.w
                        v3.P(result)
                    }
                    2 -> {
                        v3.P(result)
                        return unit
                    }
                    else -> {
                        ha5.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The item and downstream are read into locals first, so clearing the frame fields
                // does not lose them.
                frame.w = null
                frame.x = null
                frame.y = spilled
                frame.u = 2
                if (suspend { downstream.emit(item) }.startCoroutineUninterceptedOrReturn(frame) === suspended) {
                    return suspended
                }
                return unit
            }
            3 -> {
                // Shows or hides the fragment's progress dialog for each screen state
                val state = value as ImportState
                // action must be the ImportExportFragment whose dialog is toggled, and target the
                // View used for posting.
                val fragment: BaseFragment<*> = action as ImportExportFragment
                // COMPLETED only hides the dialog. LOADING and PROCESSING show it. A ResultState
                // hides it and posts further handling to the view. Any other state throws
                // NoWhenBranchMatchedException.
                if (state == ImportState.COMPLETED) {
                    fragment.dismissDialog()
                } else if (state != ImportState.LOADING && state != ImportState.PROCESSING) {
                    if (state is ResultState) {
                        // Posting defers the state display to the view's message queue, after the
                        // dialog has been dismissed.
                        fragment.dismissDialog()
                        (target as View).post { DataProgressFragment.showState(target, state) }
                    } else {
                        throw NoWhenBranchMatchedException()
                        return null
                    }
                } else {
                    // The dialog cannot be cancelled and has no listener while loading or
                    // processing.
                    fragment.showDialog(false, null)
                }
                return unit
            }
            // The step for the subscription count uses the frame handling in onSubscriptionCount.
            4 -> return onSubscriptionCount((value as Number).toInt(), continuation)
            else -> {
                // target must be the WorkSpec whose constraint state is reported. Each state goes
                // to the listener unchanged.
                val item = value as ConstraintsState
                (action as OnConstraintsStateChangedListener).onConstraintsStateChanged(target as WorkSpec, item)
                return unit
            }
        }
    }
}
