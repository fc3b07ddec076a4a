/*
 * Stand-in for the ads_mobile_sdk class `a3` (Google next-gen Mobile Ads SDK, R8 name): a provider
 * that combines three providers; get() gives their three values, in order.
 */
package ads_mobile_sdk;

public final class a3 implements ah0 {
    private final ah0 first;
    private final ah0 second;
    private final ah0 third;

    public a3(ah0 first, ah0 second, ah0 third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        return new Object[] {first.get(), second.get(), third.get()};
    }
}
