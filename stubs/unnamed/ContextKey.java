/*
 * Stand-in for a Mobile Ads SDK coroutine-context key (R8-merged, invented name), one of the three
 * keys SuspendTaskLambda case 28 drops from its launches' context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final ContextKey INSTANCE = new ContextKey();

    private ContextKey() {
    }
}
