/*
 * Stand-in for the R8-named class `kv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error: the system
 * WebView was terminated. Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class kv0 extends av0 {
    public kv0() {
    }

    @Override
    public int a() {
        return 2;
    }
}
