/*
 * Stand-in for com.google.android.gms.ads.mediation.InitializationCompleteCallback of the Google
 * Mobile Ads SDK (only play-services-ads-lite 19.0.1 carries this API, without these members): the
 * callback a mediation adapter tells when its network has been initialised.
 */
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
