/*
 * Stand-in for the R8-named class `ov` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class whose
 * name the app's merged classes use as a logger name.
 */
package ads_mobile_sdk;

public final class ov {
}
