/*
 * Stand-in for the R8-named class `fv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error with a
 * message c. Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class fv0 extends av0 {
    public final String c;

    public fv0(String c) {
        this.c = c;
    }

    @Override
    public int a() {
        return 2;
    }
}
