/*
 * Stand-in for the ads_mobile_sdk class `co2` (Google next-gen Mobile Ads SDK, R8 name): the
 * suspend block (scope, continuation) that tears a banner's lifecycle down. Run, it cancels the
 * lifecycle's scope. The int is the SDK's case id, kept as given.
 */
package ads_mobile_sdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public class co2 implements Function2<Object, Object, Object> {
    private final uo2 lifecycle;
    public final int a;

    public co2(uo2 lifecycle, Object continuation, int kind) {
        this.lifecycle = lifecycle;
        this.a = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScopeKt.cancel(lifecycle.b, null);
        return Unit.INSTANCE;
    }
}
