/*
 * Stand-in for the R8-named class `av0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the base of the SDK's
 * errors; a() is its kind (1 is an internal error).
 */
package ads_mobile_sdk;

public abstract class av0 {
    public abstract int a();
}
