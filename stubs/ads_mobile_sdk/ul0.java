/*
 * Stand-in for the R8-named class `ul0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): the SDK's protobuf
 * extension registry. The app's merged classes only name the type (and look up a static combine
 * method by reflection, which is absent here).
 */
package ads_mobile_sdk;

public class ul0 {
}
