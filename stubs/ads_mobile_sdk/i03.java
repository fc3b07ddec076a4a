/*
 * Stand-in for the R8-named class `i03` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class i03 extends ku0 {
    public Object b(String p0) {
        return null;
    }

    public static int c(Object p0) {
        return 0;
    }

    public static Object d(Object p0, int p1) {
        return null;
    }

    public static Object f(Object p0, long p1) {
        return null;
    }
}
