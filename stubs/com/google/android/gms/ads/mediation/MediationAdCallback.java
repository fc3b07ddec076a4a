/*
 * Stand-in for com.google.android.gms.ads.mediation.MediationAdCallback of the Google Mobile Ads
 * SDK (only play-services-ads-lite 19.0.1 carries this API, without these members): the callback
 * through which a mediation adapter reports a shown ad's events.
 */
package com.google.android.gms.ads.mediation;

public interface MediationAdCallback {
    void onAdOpened();

    void onAdClosed();

    void reportAdImpression();

    void reportAdClicked();
}
