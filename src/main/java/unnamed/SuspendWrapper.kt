package unnamed

import ads_mobile_sdk.SdkContext
import java.util.concurrent.atomic.AtomicBoolean

// Runs the call, then marks its result as completed
fun completingCall(block: suspend (CallRecord) -> CallRecord): suspend (CallRecord) -> CallRecord = { call ->
    val result = block(call)
    (result.status.completed as AtomicBoolean).set(true)
    result
}

/**
 * The block's result is discarded, and the wrapper always returns Unit.
 */
fun scopedTask(block: suspend (WorkScope) -> Any?): suspend (WorkScope) -> Unit = { scope ->
    block(scope)
}

// Enters the current SDK context before running the block
fun sdkScopedTask(block: suspend (WorkScope) -> Any?): suspend (WorkScope) -> Unit = { scope ->
    SdkContext.enter(SdkContext.current(), null)
    block(scope)
}
