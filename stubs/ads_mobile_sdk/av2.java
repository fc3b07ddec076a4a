/*
 * Stand-in for the ads_mobile_sdk enum `av2` (Google next-gen Mobile Ads SDK, R8 name): the ad
 * format of a request. Only the formats the app names.
 */
package ads_mobile_sdk;

public enum av2 {
    APP_OPEN,
    BANNER
}
