/*
 * Stand-in for the ads_mobile_sdk class `ab0` (Google next-gen Mobile Ads SDK, R8 name): one of
 * the providers held by the component `sb0` (its field b3). Here it provides the value it was
 * made with.
 */
package ads_mobile_sdk;

public final class ab0 implements ah0 {
    private final Object value;

    public ab0(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
