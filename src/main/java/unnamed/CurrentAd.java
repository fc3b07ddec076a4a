/*
 * Written for the build: the house ad that the in-house banner shows now, as the ad-serve answer
 * gave it (AppSettings.adId/campaignId/... in other copies of the callback).
 */
package unnamed;

public final class CurrentAd {
    private CurrentAd() {
    }

    public static volatile String adId = "";
    public static volatile String campaignId = "";
    /** The language whose house text ads were last loaded ("" when none), as AppSettings.loadedKey. */
    public static volatile String loadedKey = "";
    /** The app id the house-ad click report needs (ClickHandler reads AppSettings.appId); nothing sets it yet. */
    public static volatile String appId = "";
    public static volatile String bannerImageUrl = "";
    public static volatile String clickUrl = "";
    /** Where a click on the house interstitial leads (TypedHolder keeps it from the ad-serve answer). */
    public static volatile String interstitialRedirectUrl = "";
    /** The house interstitial's image (ImageLoadTask reads it as AppSettings.imageUrl). */
    public static volatile String interstitialImageUrl = "";
    /**
     * InterstitialAdDialog's AppSettings.adServeToken: with one it loads the image at once, else it asks
     * the ad server. No code of the tree sets it, so the dialog asks.
     */
    public static volatile String adServeToken = "";
}
