/*
 * Stand-in for com.yandex.mobile.ads.common.MobileAds of the Yandex Mobile Ads SDK (no registry
 * serves it): the SDK's entry point. The stand-in has nothing to set up, so initialize completes at
 * once: it marks the SDK initialised and tells the listener on the caller's thread.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        if (listener != null) {
            listener.onInitializationCompleted();
        }
    }
}
