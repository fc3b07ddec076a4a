/*
 * Stand-in for the R8-named class `h2` of Google's next-gen Mobile Ads SDK
 * (com.google.android.libraries.ads.mobile.sdk; no registry serves it): an ad size: width, height
 * and whether the height is fluid.
 */
package ads_mobile_sdk;

public final class h2 {
    public final int a;
    public final int b;
    public final boolean c;

    public h2(int width, int height, boolean fluidHeight) {
        this.a = width;
        this.b = height;
        this.c = fluidHeight;
    }
}
