/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.MobileAds of Google's next-gen Mobile
 * Ads SDK (no registry serves it): the SDK's entry point. The stand-in has no mediation adapters
 * and nothing to set up, so initialize completes at once and the listener is told, on the caller's
 * thread, with a status that lists no adapter.
 */
package com.google.android.libraries.ads.mobile.sdk;

import android.content.Context;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationConfig config,
                                  OnAdapterInitializationCompleteListener listener) {
        synchronized (unnamed.AdSdkState.lock) {
            unnamed.AdSdkState.initialized = true;
        }
        if (listener != null) {
            listener.onAdapterInitializationComplete(new InitializationStatus());
        }
    }
}
