/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback of Google's
 * next-gen Mobile Ads SDK (not served by any registry): the callback a load reports to. The
 * stand-in SDK has no ads, so it calls onAdFailedToLoad; both methods do nothing unless
 * overridden, as in the SDK.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {
    }

    default void onAdFailedToLoad(LoadAdError error) {
    }
}
