/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
 * of Google's next-gen Mobile Ads SDK: the events of a shown interstitial.
 */
package com.google.android.libraries.ads.mobile.sdk.interstitial;

public interface InterstitialAdEventCallback {
    default void onAdDismissedFullScreenContent() {
    }
}
