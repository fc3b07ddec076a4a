/*
 * Stand-in for the ads_mobile_sdk class `gq2` (Google next-gen Mobile Ads SDK, R8 name): the
 * factory of a load use case (xn2) out of the component's providers. Only the format and the
 * request matter to the stand-in; the other providers are taken as the SDK takes them.
 */
package ads_mobile_sdk;

public final class gq2 implements ah0 {
    private final ah0 format;
    private final ah0 request;
    public final int a;

    public gq2(ah0 p0, ah0 p1, ah0 p2, ah0 p3, ah0 p4, ah0 p5, ah0 format, ah0 p7, ah0 p8, ah0 p9,
               ah0 request, ah0 p11, ah0 p12, int kind) {
        this.format = format;
        this.request = request;
        this.a = kind;
    }

    @Override
    public Object get() {
        return new xn2(format.get(), request.get());
    }
}
