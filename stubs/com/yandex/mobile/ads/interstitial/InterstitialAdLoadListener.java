/*
 * Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener of the Yandex Mobile
 * Ads SDK (no registry serves it): told how an interstitial load ended.
 */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdRequestError;

public interface InterstitialAdLoadListener {
    void onAdLoaded(InterstitialAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
