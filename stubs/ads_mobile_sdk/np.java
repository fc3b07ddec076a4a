/*
 * Stand-in for the ads_mobile_sdk class `np` (Google next-gen Mobile Ads SDK, R8 name): the
 * provider of a loader's configuration (format, request, options). get() gives the ad format and
 * the request it was made with.
 */
package ads_mobile_sdk;

public final class np implements ah0 {
    private final ah0 format;
    private final ah0 request;

    public np(ah0 context, ah0 format, ah0 request, ah0 options, ah0 preload, ah0 clock) {
        this.format = format;
        this.request = request;
    }

    @Override
    public Object get() {
        return new Object[] {format.get(), request.get()};
    }
}
