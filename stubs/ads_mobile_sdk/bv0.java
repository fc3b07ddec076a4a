/*
 * Stand-in for the R8-named class `bv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error with a cause
 * c and a message e. Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class bv0 extends av0 {
    public final Object c;
    public final String e;

    public bv0(Object c, String e) {
        this.c = c;
        this.e = e;
    }

    @Override
    public int a() {
        return 2;
    }
}
