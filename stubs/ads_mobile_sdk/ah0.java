/*
 * Stand-in for the ads_mobile_sdk class `ah0` (R8 name inside Google's next-gen Mobile Ads SDK,
 * com.google.android.libraries.ads.mobile.sdk, which no registry serves). In the SDK it is one of
 * the dependency providers of its component `sb0`; here it is the common provider type of the
 * stand-in's small component: get() hands out the value it provides.
 */
package ads_mobile_sdk;

public interface ah0 {
    Object get();
}
