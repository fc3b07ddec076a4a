/*
 * Stand-in for the SDK's load block (merged into the app under this invented name), run by the SDK's
 * loader (ads_mobile_sdk.rf1). The stand-in SDK has no ads: the load ends with no fill, reported to
 * the callback, and the session's result stays empty.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import ads_mobile_sdk.ji;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdLoadCallback implements Function1<Object, Object> {
    public final AdLoadSession session;
    public final ji callback;
    public final AdContainerView view;
    public final int kind;

    public AdLoadCallback(AdLoadSession session, ji callback, AdContainerView view, Object continuation, int kind) {
        this.session = session;
        this.callback = callback;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        ((AdResultDeferred) session.result).complete(null);
        callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
        return Unit.INSTANCE;
    }
}
