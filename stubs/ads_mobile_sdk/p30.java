/*
 * Stand-in for the R8-named class `p30` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class p30 {
    public android.content.Context d;

    public qr0 b;

    public kotlin.Lazy<Object> r;

    public static Object a(p30 p0, Object p1, Long p2, Object p3) {
        return null;
    }
}
