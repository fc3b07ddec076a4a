/*
 * Pairs a set with a nullable key and defines equality and hashCode over both fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class SetWithOptionalKey {
    /**
     * Shared instance built from an empty list, with no key.
     */
    public static final SetWithOptionalKey EMPTY = new SetWithOptionalKey(l50.T0(new ArrayList()), null);
    public final Set items;
    public final OptionalKey key;

    public SetWithOptionalKey(Set set, OptionalKey optionalKey) {
        this.items = set;
        this.key = optionalKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SetWithOptionalKey) {
            SetWithOptionalKey setWithOptionalKey = (SetWithOptionalKey) obj;
            if (setWithOptionalKey.items.equals(this.items) && l22.f(setWithOptionalKey.key, this.key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an items hash of 0 and a null key give (0 + 1517) * 41 = 62197. A non-null key
        // adds its own hash, and int overflow wraps silently.
        int hashCode = (this.items.hashCode() + 1517) * 41;
        OptionalKey optionalKey = this.key;
        return hashCode + (optionalKey != null ? optionalKey.hashCode() : 0);
    }
}
