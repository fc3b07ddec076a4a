/*
 * Stand-in for the ads_mobile_sdk class `wg` (Google next-gen Mobile Ads SDK, R8 name): the block
 * that runs a load use case and reports its outcome to the caller's AdLoadCallback. It is run by
 * the loader rf1 as a suspend block (Function1 of a Continuation). The stand-in loads nothing, so
 * the callback gets onAdFailedToLoad with the use case's error.
 */
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class wg implements Function1<Object, Object> {
    private final xn2 useCase;
    private final Object callback;
    public final int a;

    public wg(xn2 useCase, Object callback, Object continuation, int kind) {
        this.useCase = useCase;
        this.callback = callback;
        this.a = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        if (callback instanceof AdLoadCallback) {
            ((AdLoadCallback<?>) callback).onAdFailedToLoad(useCase.a());
        }
        return Unit.INSTANCE;
    }
}
