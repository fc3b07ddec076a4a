/*
 * Stand-in for the handle of a loaded banner in Google's next-gen Mobile Ads SDK (merged into the
 * app under this invented name); the SDK's handle class (ads_mobile_sdk.bt2) stands behind it.
 */
package unnamed;

public interface AdHandle {
}
