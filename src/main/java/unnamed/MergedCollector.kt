package unnamed

import android.view.View

class MergedCollector(@JvmField val variant: Int, @JvmField val action: Any?, @JvmField val target: Any?) : de1 {

    /**
     * Builds variant 2, which runs the action on each value and then forwards it to the collector.
     */
    constructor(collector: de1, action: yl1) : this(2, action, collector)

    // Emits START once, when the first subscriber appears
    fun onSubscriptionCount(count: Int, continuation: pd0): Any? {
        // The high bit of v marks a frame being resumed. Clearing it exposes the saved label;
        // otherwise a new frame wraps the caller's continuation.
        val frame: r54 = if (continuation is r54 && (continuation.v and Int.MIN_VALUE) != 0) {
            continuation.v -= Int.MIN_VALUE
            continuation
        } else {
            r54(this, continuation)
        }
        val result = frame.t
        val unit = ak4.a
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
        // Counts of zero or less do nothing.
        if (count > 0) {
            val started = action as vi3
            if (!started.b) {
                // The flag is set before emitting, so START is sent at most once even if the count
                // drops and rises again.
                started.b = true
                frame.v = 1
                val emitted = (target as de1).emit(c14.START, frame)
                if (emitted === qe0.COROUTINE_SUSPENDED) {
                    return qe0.COROUTINE_SUSPENDED
                }
            }
        }
        return unit
    }

    override fun emit(value: Any?, continuation: pd0): Any? {
        val suspended = qe0.COROUTINE_SUSPENDED
        val unit = ak4.a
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
                when (frame.u) {
                    0 -> {
                        v3.P(result)
                        // The item is kept in the frame because the predicate may suspend; state 1
                        // reads it back from w.
                        frame.w = item
                        frame.x = 0
                        frame.u = 1
                        result = (action as jk0).invoke(item, frame)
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
                // A false predicate throws h(this) and the failing value is never forwarded.
                if (!(result as Boolean)) {
                    throw h(this)
                }
                // w is cleared before the downstream emit so the frame does not hold the value
                // while suspended.
                frame.w = null
                frame.x = spilled
                frame.u = 2
                if ((target as de1).emit(item, frame) === suspended) {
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
                        result = (action as yl1).invoke(item, frame)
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
                // Throwing right after storing the value stops further emits, so b keeps the first
                // match.
                if (result as Boolean) {
                    (target as yi3).b = item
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
                val downstream: de1
                val item: Any?
                var spilled = 0
                when (frame.u) {
                    0 -> {
                        v3.P(result)
                        // The downstream and the value are saved in the frame so state 1 can
                        // forward them after the action suspends.
                        downstream = target as de1
                        frame.w = value
                        frame.x = downstream
                        frame.y = 0
                        frame.u = 1
                        if ((action as yl1).invoke(value, frame) === suspended) {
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
                // The saved references are dropped before the downstream emit.
                frame.w = null
                frame.x = null
                frame.y = spilled
                frame.u = 2
                if (downstream.emit(item, frame) === suspended) {
                    return suspended
                }
                return unit
            }
            3 -> {
                // Shows or hides the fragment's progress dialog for each screen state
                val state = value as ScreenState
                val fragment: BaseFragment<*> = action as StateObservingFragment
                // COMPLETED only hides the dialog. LOADING and PROCESSING show it. A ResultState
                // hides it and posts further handling to the view. Any other state goes to y55.b()
                // and returns null.
                if (state == ScreenStates.COMPLETED) {
                    fragment.dismissDialog()
                } else if (state != ScreenStates.LOADING && state != ScreenStates.PROCESSING) {
                    if (state is ResultState) {
                        fragment.dismissDialog()
                        (target as View).post(MergedRunnable(29, fragment, state))
                    } else {
                        y55.b()
                        return null
                    }
                } else {
                    // Not cancelable and no cancel listener while loading or processing.
                    fragment.showDialog(false, null)
                }
                return unit
            }
            // The value must be a Number; its int value is used as the subscription count.
            4 -> return onSubscriptionCount((value as Number).toInt(), continuation)
            else -> {
                val item = value as tc0
                (action as l33).d(target as aw4, item)
                return unit
            }
        }
    }
}
