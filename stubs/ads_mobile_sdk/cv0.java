/*
 * Stand-in for the R8-named class `cv0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error described by
 * its toString(). Its a() is 2: it is no internal error.
 */
package ads_mobile_sdk;

public final class cv0 extends av0 {
    public cv0() {
    }

    @Override
    public int a() {
        return 2;
    }
}
