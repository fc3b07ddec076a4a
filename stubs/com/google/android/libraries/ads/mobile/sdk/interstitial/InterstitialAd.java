/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd of Google's
 * next-gen Mobile Ads SDK (no registry serves it). The stand-in SDK has no ads: load reports no fill
 * on the main thread, so no InterstitialAd is ever handed out; show on one would end at once.
 */
package com.google.android.libraries.ads.mobile.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public final class InterstitialAd {
    private InterstitialAdEventCallback eventCallback;

    private InterstitialAd() {
    }

    public static void load(AdRequest request, AdLoadCallback<InterstitialAd> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill for " + request.getAdUnitId())));
    }

    public void setAdEventCallback(InterstitialAdEventCallback callback) {
        this.eventCallback = callback;
    }

    public void show(Activity activity) {
        if (eventCallback != null) eventCallback.onAdDismissedFullScreenContent();
    }
}
