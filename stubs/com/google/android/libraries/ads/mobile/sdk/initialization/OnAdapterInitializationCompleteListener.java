/*
 * Stand-in for
 * com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
 * of Google's next-gen Mobile Ads SDK (no registry serves it): told when initialisation has
 * completed.
 */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public interface OnAdapterInitializationCompleteListener {
    void onAdapterInitializationComplete(InitializationStatus status);
}
