/*
 * Stand-in for the ads_mobile_sdk class `uo2` (Google next-gen Mobile Ads SDK, R8 name): the
 * lifecycle of a shown banner. b is the coroutine scope its work runs in; tearing the banner down
 * (co2) cancels it. x and y are parts of the shown ad (the stand-in SDK shows none).
 */
package ads_mobile_sdk;

import kotlinx.coroutines.CoroutineScope;

public final class uo2 {
    public final CoroutineScope b;
    public vd1 x;
    public fv2 y;
    public unnamed.LateValue t;

    public uo2(CoroutineScope scope) {
        this.b = scope;
    }
}
