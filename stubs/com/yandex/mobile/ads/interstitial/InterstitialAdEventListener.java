/*
 * Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAdEventListener of the Yandex Mobile
 * Ads SDK (no registry serves it): the events of a shown interstitial. Each does nothing unless
 * the app's listener overrides it.
 */
package com.yandex.mobile.ads.interstitial;

import com.yandex.mobile.ads.common.AdError;

public interface InterstitialAdEventListener {
    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError error) {
    }

    default void onAdDismissed() {
    }

    default void onAdClicked() {
    }
}
