/*
 * Stand-in for the R8-named class `ew1` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an internal class that the
 * ad-SDK cases of the app's merged suspend lambdas name. The stand-in SDK never makes one, so
 * nothing reaches its members: they hold nothing, do nothing and give null, false or 0.
 */
package ads_mobile_sdk;

public class ew1 implements unnamed.AdViewHost {
    public Object a(android.view.View p0, String p1) {
        return null;
    }

    public android.view.View b(String p0) {
        return null;
    }

    public android.view.View c() {
        return null;
    }

    public android.view.ViewGroup d() {
        return null;
    }

    public android.widget.ImageView.ScaleType e() {
        return null;
    }
}
