/*
 * Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK (only play-
 * services-ads-lite 19.0.1 carries this API, without these members): the SDK's entry point. Only
 * getVersion() is called; the stand-in gives its own version, 0.0.0.
 */
package com.google.android.gms.ads;

public final class MobileAds {
    /** The version of the stand-in, 0.0.0: it is not a real SDK. */
    private static final VersionInfo VERSION = new VersionInfo(0, 0, 0);

    private MobileAds() {
    }

    public static VersionInfo getVersion() {
        return VERSION;
    }
}
