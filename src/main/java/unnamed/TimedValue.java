/*
 * Immutable pairing of a long timestamp with a ValueSnapshot, both stored as given.
 */
package unnamed;

public final class TimedValue {
    public final long timestamp;
    public final ValueSnapshot value;

    public TimedValue(long timestamp, ValueSnapshot value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}
