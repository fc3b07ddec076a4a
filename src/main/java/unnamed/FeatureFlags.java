/*
 * Written for the build: the ad switches of the remote app settings as the route screens read them
 * (the replay and follow screens).
 * All start off, so no ad is shown until the settings turn one on.
 */
package unnamed;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** A banner on the route screens. */
    public static volatile boolean routeBannerEnabled;
    /** The banner in general. */
    public static volatile boolean bannerEnabled;
    /** A preloaded interstitial is shown when the replay opens. */
    public static volatile boolean interstitialEnabled;
    /** The banner on the follow screen, and its fallback. */
    public static volatile boolean bannerAdEnabled;
    public static volatile boolean bannerAdFallbackEnabled;
    /** A preloaded interstitial is shown before the route to follow is drawn. */
    public static volatile boolean adBeforeRouteEnabled;
}
