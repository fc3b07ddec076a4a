/*
 * Stand-in for Guava's CompactHashMap (a multimap's backing map in TypedHolder 28): a hash map that
 * keeps insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class CompactMap extends LinkedHashMap {
    public static CompactMap create() {
        return new CompactMap();
    }
}
