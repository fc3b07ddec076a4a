/*
 * Stand-in for Guava's CompactHashSet (the value sets of TypedHolder 28's multimap): a hash set that
 * keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class CompactSet extends LinkedHashSet {
    public static CompactSet create() {
        return new CompactSet();
    }
}
