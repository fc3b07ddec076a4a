/*
 * Stand-in for the ads_mobile_sdk class `nj0` (Google next-gen Mobile Ads SDK, R8 name): a
 * provider that computes its value once. It wraps another provider (asked on the first get()
 * only) or a plain value.
 */
package ads_mobile_sdk;

public final class nj0 implements ah0 {
    private final Object source;
    private boolean done;
    private Object value;

    public nj0(Object source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source instanceof ah0 ? ((ah0) source).get() : source;
            done = true;
        }
        return value;
    }
}
