/*
 * Wraps a downstream FlowCollector so that each emitted value passes through one of three suspend
 * state machines, picked once by whichever constructor sets variant. Variant 0 keeps its progress
 * in a re1 continuation and in a BooleanRef that is shared across calls. Variant 1 keeps its
 * progress in a gf1 continuation. Variant 2 hands everything to v3.U. In the first two variants,
 * the continuation's label field records the suspension point a resumed call must continue from,
 * and any emit call that is not a resumption allocates a new continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector with three behaviours selected by [variant]: 0 forwards values once the
 * predicate in [transform] first rejects one, 1 emits the value computed from [target]
 * and [transform], 2 emits through [transform] within the context [target].
 */
class GuardedCollector : FlowCollector<Any?> {
    @JvmField
    val variant: Int

    /**
     * For variant 0, this is a BooleanRef whose flag stays set once one value has been let
     * through. It therefore carries state across separate emit calls.
     */
    @JvmField
    val target: Any?

    @JvmField
    val delegate: Any?

    @JvmField
    val transform: bm1

    constructor(
        collector: FlowCollector<Any?>,
        target: CoroutineContext,
    ) {
        // The collector is wrapped in a24 as the transform, and delegate holds ib4.b of the same
        // context. Both are passed to v3.U on every emit.
        variant = 2
        this.target = target
        this.delegate = ib4.b(target)
        this.transform = a24(collector, null, 2)
    }

    constructor(
        target: Ref.BooleanRef,
        delegate: FlowCollector<Any?>,
        transform: SuspendTask,
    ) {
        variant = 0
        this.target = target
        this.delegate = delegate
        this.transform = transform
    }

    constructor(
        delegate: FlowCollector<Any?>,
        target: nn3,
        transform: bw4,
    ) {
        variant = 1
        this.delegate = delegate
        this.target = target
        this.transform = transform
    }

    override fun emit(value: Any?, completion: Continuation): Any? {
        var pending = value
        val unit: Any = Unit
        val suspended = qe0.COROUTINE_SUSPENDED
        val transform = this.transform
        val delegate = this.delegate
        val target = this.target
        when (variant) {
            0 -> {
                val collector = delegate as FlowCollector<Any?>
                val matched = target as Ref.BooleanRef

                // Reuse the caller's continuation when it is resuming this call.
                val continuation = if (completion is re1 && (completion.w and Int.MIN_VALUE) != 0) {
                    // The sign bit of w marks a resumption. Subtracting Int.MIN_VALUE clears it
                    // and leaves the plain label, 0 to 3, for the switch below.
                    completion.w -= Int.MIN_VALUE
                    completion
                } else {
                    re1(this, completion)
                }
                var outcome = continuation.u
                when (continuation.w) {
                    0 -> {
                        v3.P(outcome)
                        // Once the flag is set, every later value skips the predicate and goes
                        // straight downstream, finishing in state 1.
                        if (matched.b) {
                            continuation.t = null
                            continuation.w = 1
                            if (collector.emit(value, continuation) === suspended) {
                                return suspended
                            }
                            return unit
                        }
                        // The value is parked in t so that, if the predicate suspends, state 2 can
                        // restore it into pending after resuming.
                        continuation.t = value
                        continuation.w = 2
                        outcome = (transform as SuspendTask).invoke(value, continuation)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        v3.P(outcome)
                        return unit
                    }
                    2 -> {
                        pending = continuation.t
                        v3.P(outcome)
                    }
                    3 -> {
                        v3.P(outcome)
                        return unit
                    }
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A true predicate drops the value. The first false result sets the flag and
                // forwards that same value, finishing in state 3. For example, with a predicate
                // that is true for values below 3, emitting 1, 2, 4, 1 drops 1 and 2, then
                // forwards 4 and the later 1.
                if (outcome as Boolean) {
                    return unit
                }
                matched.b = true
                continuation.t = null
                continuation.w = 3
                if (collector.emit(pending, continuation) !== suspended) {
                    return unit
                }
                return suspended
            }
            1 -> {
                val continuation = if (completion is gf1 && (completion.u and Int.MIN_VALUE) != 0) {
                    completion.u -= Int.MIN_VALUE
                    completion
                } else {
                    gf1(this, completion)
                }
                var outcome = continuation.t
                val collector: FlowCollector<Any?>
                when (continuation.u) {
                    0 -> {
                        v3.P(outcome)
                        collector = delegate as FlowCollector<Any?>
                        // The collector is saved in v because locals do not survive a suspension,
                        // and state 1 reads it back.
                        continuation.v = collector
                        continuation.u = 1
                        // The result of mh0.L, computed from target and transform, is the value
                        // emitted downstream.
                        outcome = mh0.L(continuation, target as nn3, true, false, transform as bw4)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = continuation.v
                        v3.P(outcome)
                    }
                    2 -> {
                        v3.P(outcome)
                        return unit
                    }
                    else -> {
                        ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // v is cleared before the final emit, and state 2 only checks that emit's result.
                continuation.v = null
                continuation.u = 2
                if (collector.emit(outcome, continuation) !== suspended) {
                    return unit
                }
                return suspended
            }
            else -> {
                // Variant 2 keeps no state of its own and reports Unit unless v3.U suspends.
                val outcome = v3.U(target as CoroutineContext, value, delegate, transform as a24, completion)
                return if (outcome === suspended) outcome else unit
            }
        }
    }
}
