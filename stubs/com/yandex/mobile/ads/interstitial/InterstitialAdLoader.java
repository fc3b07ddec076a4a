/*
 * Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoader of the Yandex Mobile Ads
 * SDK (no registry serves it): loads interstitials. The stand-in SDK has no ads, so every load ends
 * in onAdFailedToLoad with a no-fill error, told on the caller's thread.
 */
package com.yandex.mobile.ads.interstitial;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.CODE_NO_FILL,
                    "No ad for " + configuration.getAdUnitId()));
        }
    }
}
