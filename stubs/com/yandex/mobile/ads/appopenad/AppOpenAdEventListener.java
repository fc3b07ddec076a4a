/*
 * Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdEventListener of the Yandex Mobile Ads SDK
 * (no registry serves it): the events of a shown app-open ad. Each does nothing unless the app's
 * listener overrides it.
 */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdError;

public interface AppOpenAdEventListener {
    default void onAdShown() {
    }

    default void onAdFailedToShow(AdError error) {
    }

    default void onAdDismissed() {
    }

    default void onAdClicked() {
    }
}
