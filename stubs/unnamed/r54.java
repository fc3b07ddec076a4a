/*
 * Stand-in for a kotlinx.coroutines flow frame (R8 name r54): the suspension frame of
 * MergedCollector's subscription-count step (variant 4); t holds the resumed result, v the state label (its high bit marks
 * a resume), the other fields the values kept across the suspension. Resuming re-enters
 * MergedCollector with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class r54 extends ContinuationImpl {
    public Object t;
    public int v;

    private final MergedCollector owner;

    @SuppressWarnings("unchecked")
    public r54(MergedCollector owner, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        t = result;
        v |= Integer.MIN_VALUE;
        return owner.onSubscriptionCount(0, this);
    }
}
