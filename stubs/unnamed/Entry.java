/*
 * Stand-in for an entry a Notifier's listeners are told of.
 */
package unnamed;

public final class Entry {
    public final Object value;

    public Entry(Object value) {
        this.value = value;
    }
}
