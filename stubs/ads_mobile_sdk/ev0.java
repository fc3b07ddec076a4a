/*
 * Stand-in for the R8-named class `ev0` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an SDK error with a
 * message c and a kind, which a() gives (1 is an internal error; 2, the default, is not).
 */
package ads_mobile_sdk;

public final class ev0 extends av0 {
    public final String c;
    private final int kind;

    public ev0(String c) {
        this(c, 2);
    }

    public ev0(String c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    @Override
    public int a() {
        return kind;
    }
}
