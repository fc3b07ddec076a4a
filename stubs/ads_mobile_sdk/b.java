/*
 * Stand-in for the ads_mobile_sdk class `b` (Google next-gen Mobile Ads SDK, R8 name): in the SDK
 * a switching provider whose int picks what it builds. Here it hands on the value of the provider
 * it wraps; the int is kept as given.
 */
package ads_mobile_sdk;

public final class b implements ah0 {
    private final ah0 inner;
    public final int a;

    public b(ah0 inner, int kind) {
        this.inner = inner;
        this.a = kind;
    }

    @Override
    public Object get() {
        return inner.get();
    }
}
