/*
 * Stand-in for Dagger's DoubleCheck: asks the wrapped provider once and keeps the value.
 */
package unnamed;

public final class CachedProvider implements ValueProvider {
    private final ValueProvider source;
    private Object value;
    private boolean done;

    private CachedProvider(ValueProvider source) {
        this.source = source;
    }

    public static ValueProvider wrap(ValueProvider source) {
        return source instanceof CachedProvider ? source : new CachedProvider(source);
    }

    @Override
    public synchronized Object get() {
        if (!done) {
            value = source.get();
            done = true;
        }
        return value;
    }
}
