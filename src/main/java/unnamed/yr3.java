/*
 * Read-only Map.Entry pairing key b with value c, with links d and e to other entries. Equality
 * and hash cover only the key and value, and setValue always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class yr3 implements Map.Entry {
    public final Object b;
    public final af2 c;
    public yr3 d;
    public yr3 e;

    public yr3(Object keyObject, af2 valueObject) {
        this.b = keyObject;
        this.c = valueObject;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            if (!(other instanceof yr3)) {
                return false;
            }
            yr3 entry = (yr3) other;
            // This entry's key and value must be non-null, since equals is called on b and c
            // directly.
            if (!this.b.equals(entry.b) || !this.c.equals(entry.c)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object getKey() {
        return this.b;
    }

    @Override
    public final Object getValue() {
        return this.c;
    }

    @Override
    public final int hashCode() {
        // XOR of the key and value hashes, as the Map.Entry contract requires, so equal entries
        // hash alike.
        return (this.b.hashCode() ^ this.c.hashCode());
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.b + "=" + this.c;
    }
}
