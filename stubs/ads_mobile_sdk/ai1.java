/*
 * Stand-in for the ads_mobile_sdk class `ai1` (Google next-gen Mobile Ads SDK, R8 name): the type
 * of the interstitial format constant that the app's interstitial helper holds. The app only
 * names the type.
 */
package ads_mobile_sdk;

public final class ai1 {
}
