/*
 * Stand-in for com.yandex.mobile.ads.banner.BannerAdEventListener of the Yandex Mobile Ads SDK (no
 * registry serves it): the events of a banner view. The stand-in SDK loads no ad, so only
 * onAdFailedToLoad is ever called.
 */
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.AdRequestError;

public interface BannerAdEventListener {
    void onAdFailedToLoad(AdRequestError error);
}
