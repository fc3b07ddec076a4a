/*
 * Stand-in for the ads_mobile_sdk class `ji` (Google next-gen Mobile Ads SDK, R8 name): the load
 * callback of a banner view (the view it loads into is kept in b). It hands the outcome to the
 * app's listener when that listener is an AdLoadCallback.
 */
package ads_mobile_sdk;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public class ji implements AdLoadCallback<Object> {
    private final Object listener;
    public final Object b;

    public ji(Object listener, Object view) {
        this.listener = listener;
        this.b = view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAdLoaded(Object ad) {
        if (listener instanceof AdLoadCallback) {
            ((AdLoadCallback<Object>) listener).onAdLoaded(ad);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (listener instanceof AdLoadCallback) {
            ((AdLoadCallback<?>) listener).onAdFailedToLoad(error);
        }
    }
}
