/*
 * Stand-in for the R8-named class `h01` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class h01 {
    public Views b;

    /** d is the ad's WebView, held weakly. */
    public static class Views {
        public java.lang.ref.WeakReference<cy0> d;
    }

    public Flags c;

    /** h is set while the ad is shown. */
    public static class Flags {
        public final java.util.concurrent.atomic.AtomicBoolean h = new java.util.concurrent.atomic.AtomicBoolean();
    }
}
