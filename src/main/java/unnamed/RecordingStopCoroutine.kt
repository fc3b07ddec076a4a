/*
 * Runs owner.j once as a two-state coroutine: label 0 starts the call, and label 1 accepts its
 * result after a suspension. variant only decides which value create copies, because invokeSuspend
 * ignores it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RecordingStopCoroutine(
    @JvmField val owner: qn3,
    completion: Continuation?,
    @JvmField val variant: Int,
) : a94(2, completion), Function2 {
    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation?): Continuation = when (variant) {
        0 -> RecordingStopCoroutine(owner, completion, 0)
        else -> RecordingStopCoroutine(owner, completion, 1)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as Continuation) as RecordingStopCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            v3.P(result)
            label = 1
            // Unit is returned when j completes without suspending, so the caller does not wait.
            if (owner.j(this) === qe0.COROUTINE_SUSPENDED) qe0.COROUTINE_SUSPENDED else Unit
        }
        1 -> {
            v3.P(result)
            Unit
        }
        else -> {
            ErrorLogger.error("call to 'resume' before 'invoke' with coroutine")
            null
        }
    }
}
