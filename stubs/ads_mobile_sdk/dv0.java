/*
 * Stand-in for the R8-named class `dv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error with details
 * c. Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class dv0 extends av0 {
    public final Object c;

    public dv0(Object c) {
        this.c = c;
    }

    @Override
    public int a() {
        return 2;
    }
}
