/*
 * Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener of the Yandex Mobile Ads SDK
 * (no registry serves it): told how an app-open load ended.
 */
package com.yandex.mobile.ads.appopenad;

import com.yandex.mobile.ads.common.AdRequestError;

public interface AppOpenAdLoadListener {
    void onAdLoaded(AppOpenAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
