/*
 * Wraps a one-argument suspend block as a two-argument suspend lambda, and variant picks a small
 * change in behaviour. Variant 3 calls hh3.a(hh3.b(), null) before the block, variant 0 returns
 * Unit, and the others return the block's result. invoke builds a fresh copy bound to the
 * completion and then runs invokeSuspend, whose label records whether the block has already
 * suspended.
 */
package unnamed

import ads_mobile_sdk.hh3
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MergedBlockLambda(@JvmField val block: Function1, completion: Continuation?, @JvmField val variant: Int) : a94(2, completion), Function2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation): Continuation {
        // Every copy keeps block and variant. Any value outside 0 to 3 becomes 4.
        return when (variant) {
            0 -> MergedBlockLambda(block, completion, 0)
            1 -> MergedBlockLambda(block, completion, 1)
            2 -> MergedBlockLambda(block, completion, 2)
            3 -> MergedBlockLambda(block, completion, 3)
            else -> MergedBlockLambda(block, completion, 4)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation) as MergedBlockLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = qe0.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                v3.P(result)
                if (variant == 3) {
                    hh3.a(hh3.b(), null)
                }
                label = 1
                val outcome = block.invoke(this)
                if (outcome === suspended) {
                    return suspended
                }
                // Variant 0 discards the block's result
                return if (variant == 0) Unit else outcome
            }
            // Reached when the suspended block resumes. result holds the value the block produced.
            1 -> {
                v3.P(result)
                return if (variant == 0) Unit else result
            }
            else -> {
                ha5.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
