/*
 * Stand-in for a Mobile Ads SDK coroutine-context key (R8-merged, invented name): the key of the
 * SDK's own context element, which SuspendTaskLambda case 28 drops from its launches' context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class SdkContextKey implements CoroutineContext.Key<CoroutineContext.Element> {
}
