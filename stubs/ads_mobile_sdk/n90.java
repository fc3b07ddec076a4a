/*
 * Stand-in for the ads_mobile_sdk class `n90` (Google next-gen Mobile Ads SDK, R8 name): the
 * provider of an ad request, taken from the provider it wraps.
 */
package ads_mobile_sdk;

public final class n90 implements ah0 {
    private final ah0 request;

    public n90(ah0 request) {
        this.request = request;
    }

    @Override
    public Object get() {
        return request.get();
    }
}
