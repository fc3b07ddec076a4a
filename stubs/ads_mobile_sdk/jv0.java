/*
 * Stand-in for the R8-named class `jv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error: an HTTP
 * error in a WebView (status c, reason d, url e). Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class jv0 extends av0 {
    public final Integer c;
    public final String d;
    public final String e;

    public jv0(Integer c, String d, String e) {
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public int a() {
        return 2;
    }
}
