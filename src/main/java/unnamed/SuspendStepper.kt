/*
 * Runs one suspending step against a ClosedFlag, picked by kind. Kinds 0, 1 and 3 call owner.close
 * and finish with Unit, and kind 2 does the same but finishes with true. Kind 4 asks
 * owner.isClosed and returns its Boolean answer. Each path sets label to 1 before suspending, so a
 * resume only checks the delivered result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SuspendStepper(val owner: ClosedFlag?, completion: Continuation<Any?>?, val kind: Int) : a94(1, completion), Function1<Any?, Any?> {
    var label: Int = 0

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        // Kinds outside 0 to 3 are normalized to 4, so a kind of 7 copies as the isClosed query.
        return SuspendStepper(this.owner, completion as Continuation<Any?>, if (kind in 0..3) kind else 4)
    }

    override fun invoke(p1: Any?): Any? {
        // Starts a fresh copy with a successful Unit result, which is what the first step expects.
        return (create(p1 as Continuation<*>) as SuspendStepper).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0, 1, 3 ->
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1

                        // owner must be non-null for these kinds, because the !! throws otherwise.
                        if (owner!!.close(this) === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        label = 1

                        if (owner!!.close(this) === suspended) return suspended
                    }

                    1 -> {
                        result.getOrThrow()
                    }
                    else -> {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return true
            }
            else ->
                when (label) {
                    0 -> {
                        result.getOrThrow()

                        // Only the query path tolerates a missing owner, and it answers null
                        // without suspending.
                        if (owner == null) return null
                        label = 1

                        val closed = owner.isClosed(this)
                        if (closed === suspended) return suspended
                        return closed as Boolean?
                    }

                    1 -> {
                        result.getOrThrow()

                        // After a resume, the awaited isClosed answer arrives as the result value,
                        // and getOrThrow rethrows if the result carries a failure.
                        return result.getOrThrow() as Boolean?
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
