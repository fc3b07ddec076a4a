/*
 * Stand-in for a Mobile Ads SDK coroutine-context key (R8-merged, invented name) of the SDK's trace
 * element; SuspendTaskLambda case 28 reads it and does not use it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SdkTraceKey implements CoroutineContext.Key<CoroutineContext.Element> {
}
