/*
 * Stand-in for com.google.android.gms.ads.mediation.MediationNativeAdCallback of the Google Mobile
 * Ads SDK (only play-services-ads-lite 19.0.1 carries this API, without these members): the
 * callback of a native ad; only the end of its video is reported.
 */
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback {
    void onVideoComplete();
}
