/*
 * Stand-in for the ads_mobile_sdk class `dw` (Google next-gen Mobile Ads SDK, R8 name): a provider
 * joining two providers; get() gives both values. The int is the SDK's case id, kept as given.
 */
package ads_mobile_sdk;

public final class dw implements ah0 {
    private final ah0 first;
    private final ah0 second;
    public final int a;

    public dw(ah0 first, ah0 second, int kind) {
        this.first = first;
        this.second = second;
        this.a = kind;
    }

    @Override
    public Object get() {
        return new Object[] {first.get(), second.get()};
    }
}
