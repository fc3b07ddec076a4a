/*
 * An immutable pairing of a payload with a priority, compared and hashed on both fields.
 */
package unnamed;

import com.google.android.datatransport.Priority;

public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        // A null payload is logged and then rejected; priority is stored without a check.
        if (payload == null) {
            Logger2.nullError("Null payload");
            // throw null raises a NullPointerException.
            throw null;
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Event)) return false;
        Event other = (Event) obj;
        return this.payload.equals(other.payload) &&
               this.priority.equals(other.priority);
    }

    @Override
    public final int hashCode() {
        // XOR with zero changes nothing, so each of the two trailing fields adds only a
        // multiplication by 1000003.
        int h = 1000003;
        h = h * 1000003 ^ payload.hashCode();
        h = h * 1000003 ^ priority.hashCode();
        // productData and eventContext are always null and hash to zero
        return h * 1000003 * 1000003;
    }

    @Override
    public final String toString() {
        // code, productData and eventContext always print as null.
        return "Event{code=" + null +
               ", payload=" + payload +
               ", priority=" + priority +
               ", productData=" + null +
               ", eventContext=" + null +
               "}";
    }
}
