/*
 * Stand-in for the R8-named class `xh3` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class xh3 {
    public static Object a(Object p0, boolean p1) {
        return null;
    }

    public static Object a(String p0, Object p1, int p2) {
        return null;
    }
}
