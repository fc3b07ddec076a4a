/*
 * Suspend lambda with two modes set by the constructor. Kind 0 holds an al0 and runs its b once.
 * Kind 1 takes a ta1 as its first argument and passes it to ta1.a. invoke always builds a fresh
 * instance, so each call starts at label 0.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TransformSuspendLambda : a94, am1 {
    var label = 0
    val kind: Int
    var captured: Any? = null

    constructor(action: al0, completion: Continuation?) : super(3, completion) {
        kind = 0
        captured = action
    }

    constructor(arity: Int, completion: Continuation?) : super(arity, completion) {
        kind = 1
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (this.kind == 0) {
            return TransformSuspendLambda(captured as al0, p3 as Continuation?).invokeSuspend(Unit)
        }
        val lambda = TransformSuspendLambda(3, p3 as Continuation?)
        lambda.captured = p1
        return lambda.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        if (this.kind == 0) {
            when (label) {
                0 -> {
                    label = 1
                    if ((captured as al0).b(this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // This is the resume after b suspended: the resumed value is discarded and Unit is
                // returned.
                1 -> {}
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        return when (label) {
            0 -> {
                label = 1
                ta1.a(captured as ta1, this)
            }
            // This is the resume after ta1.a suspended: the resumed value becomes the lambda's
            // result.
            1 -> result
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
