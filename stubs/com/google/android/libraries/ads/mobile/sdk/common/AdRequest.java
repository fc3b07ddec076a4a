/*
 * Stand-in for com.google.android.libraries.ads.mobile.sdk.common.AdRequest of Google's next-gen
 * Mobile Ads SDK (no registry serves it): a request for an ad unit.
 */
package com.google.android.libraries.ads.mobile.sdk.common;

public final class AdRequest {
    private final String adUnitId;

    private AdRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public AdRequest build() {
            return new AdRequest(adUnitId);
        }
    }
}
