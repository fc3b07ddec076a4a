/*
 * Written for the build: the ad switches of the remote app settings as BannerAdContainer reads
 * them. All start off, so no ad is requested until the settings turn a source on.
 */
package unnamed;

import android.content.Context;

public final class AdConfig {
    private AdConfig() {
    }

    public static volatile boolean bannerEnabled;
    public static volatile boolean nativeEnabled;
    public static volatile boolean retryEnabled;
    public static volatile boolean showOnHome;
    /** Ads paused by the settings. */
    public static volatile boolean paused;
    /** Whether the zone-id (local network) banner source is configured for this install. */
    public static volatile boolean localAdEnabled;

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isLocalAdAvailable(Context context) {
        return localAdEnabled && context != null;
    }
}
