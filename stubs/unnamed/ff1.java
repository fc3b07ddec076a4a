/*
 * Stand-in for a kotlinx.coroutines flow frame (R8 name ff1): the suspension frame of
 * MergedCollector's on-each step (variant 2); t holds the resumed result, u the state label (its high bit marks
 * a resume), the other fields the values kept across the suspension. Resuming re-enters
 * MergedCollector with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ff1 extends ContinuationImpl {
    public Object t;
    public int u;
    public Object w;
    public kotlinx.coroutines.flow.FlowCollector<Object> x;
    public int y;
    private final MergedCollector owner;

    @SuppressWarnings("unchecked")
    public ff1(MergedCollector owner, Continuation<?> completion) {
        super((Continuation<Object>) completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        t = result;
        u |= Integer.MIN_VALUE;
        return owner.emitStep(null, this);
    }
}
