/*
 * Stand-in for the R8-named class `cy0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class cy0 extends android.webkit.WebView {
    public java.util.concurrent.atomic.AtomicBoolean n;

    public Object q;

    public Object u;

    public cy0(android.content.Context p0) {
        super(p0);
    }

    public ry0 b() {
        return null;
    }
}
