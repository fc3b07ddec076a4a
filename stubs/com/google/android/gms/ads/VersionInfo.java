/*
 * Stand-in for com.google.android.gms.ads.VersionInfo of the Google Mobile Ads SDK (only play-
 * services-ads-lite 19.0.1 carries this API, without these members): a version as major, minor and
 * micro numbers.
 */
package com.google.android.gms.ads;

public final class VersionInfo {
    private final int major;
    private final int minor;
    private final int micro;

    public VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public int getMajorVersion() {
        return major;
    }

    public int getMinorVersion() {
        return minor;
    }

    public int getMicroVersion() {
        return micro;
    }
}
