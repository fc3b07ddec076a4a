package unnamed

import ads_mobile_sdk.DefaultInitializer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Exactly one value is emitted per call. An empty array also yields the sentinel.
 */
object EmitFirst {
    // Emits the first state that is not the sentinel, or the sentinel when every state is.
    val emitFirst: suspend FlowCollector<StateValue>.(Array<StateValue>) -> Unit = { states ->
        emit(states.firstOrNull { it != Sentinel } ?: Sentinel)
    }
}

// Runs the initializer for the target within the given context when the flow fails.
fun <T> runDefault(
    context: CoroutineContext,
    target: InitializerTarget
): suspend FlowCollector<T>.(Throwable) -> Unit = {
    withContext(context, DefaultInitializer(target, null, 1))
}
