/*
 * Stand-in for the ad SDK's suspend-block wrapper (Google's next-gen Mobile Ads SDK, which no
 * registry serves) that CaseSuspendLambda's ad cases launch: new SuspendWrapper(block, null, 2)
 * runs block in the launch's scope. Kind 2 is the only one callers make.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendWrapper implements Function2<Object, Object, Object> {
    private final Object block;
    public final int kind;

    public SuspendWrapper(Object block, Continuation<?> continuation, int kind) {
        this.block = block;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        if (block instanceof Function2) {
            return ((Function2<Object, Object, Object>) block).invoke(scope, continuation);
        }
        return Unit.INSTANCE;
    }
}
