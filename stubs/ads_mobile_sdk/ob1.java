/*
 * Stand-in for the ads_mobile_sdk class `ob1` (Google next-gen Mobile Ads SDK, R8 name): a
 * provider of one fixed instance. a(value) wraps a value, get() returns it.
 */
package ads_mobile_sdk;

public final class ob1 implements ah0 {
    private final Object value;

    private ob1(Object value) {
        this.value = value;
    }

    public static ob1 a(Object value) {
        return new ob1(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
