/*
 * Stand-in for com.yandex.mobile.ads.interstitial.InterstitialAd of the Yandex Mobile Ads SDK (no
 * registry serves it): a loaded interstitial. The app clears its event listener; the stand-in SDK
 * fills no request, so it never hands one out.
 */
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAd {
    void setAdEventListener(InterstitialAdEventListener listener);
}
