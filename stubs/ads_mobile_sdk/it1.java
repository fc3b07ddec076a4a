/*
 * Stand-in for the R8-named class `it1` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class it1 {
    public rd1 h;

    public cy0 j;

    public java.util.List<Object> p = new java.util.ArrayList<>();

    public Object q;

    public android.view.View t;

    public unnamed.AdChoicesPlacement u;

    public Object v;
}
