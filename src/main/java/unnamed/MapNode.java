/*
 * Immutable linked node of a typed key-value map: each node holds one key, its value and the rest
 * of the map in next. Updates never mutate anything. putOrRemove rebuilds only the nodes in front
 * of a changed entry and puts any new entry at the head. get walks the chain until a key matches
 * and casts the stored value to that key's type.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class MapNode extends TypedMap {
    public final Object value;
    public final TypedMap next;
    public final TypedKey key;

    public MapNode(TypedKey key, Object value, TypedMap next) {
        super(0);
        this.key = key;
        this.value = value;
        this.next = next;
    }

    // Returns a map without the entry for the given key, plus a new entry when obj is non-null
    @Override
    public final TypedMap putOrRemove(TypedKey newKey, Object obj) {
        TypedMap self = this;
        TypedKey key = this.key;
        boolean equals = newKey.equals(key);
        TypedMap rest = this.next;
        // When the keys differ, the key is removed recursively from the rest, and an unchanged
        // tail reuses this same node instead of copying it.
        if (!equals) {
            TypedMap updatedNext = rest.putOrRemove(newKey, null);
            rest = updatedNext != rest ? new MapNode(key, value, updatedNext) : self;
        }
        // Example: head a→1 with next b→2, put b→3. Since a≠b, the rest without b becomes a new
        // a→1 node, and the result is b→3 followed by a→1.
        if (obj != null) {
            return new MapNode(newKey, obj, rest);
        }
        return rest;
    }

    @Override
    public final String toString() {
        List iterablePlus;
        RouteQueryMapper buffer = new RouteQueryMapper(16);
        // Collects the entries along the chain; a list longer than one is reversed before it is
        // joined between braces.
        Iterable plus = (Iterable) SequenceUtils.toList(new GeneratorSequence(0, new IndexedProvider(this, 1), buffer));
        if ((plus instanceof Collection) && ((Collection) plus).size() <= 1) {
            iterablePlus = CollectionUtil.toList(plus);
        } else {
            iterablePlus = CollectionUtil.toMutableList(plus);
            Collections.reverse(iterablePlus);
        }
        return CollectionUtil.joinToString((Iterable) iterablePlus, null, "{", "}", 0, new RouteQueryMapper(17), 25);
    }

    @Override
    public final Object get(TypedKey key2) {
        if (key2.equals(this.key)) {
            Class type = key2.type;
            // Class.cast returns the value as the key's declared class and throws
            // ClassCastException on a mismatch.
            return type.cast(this.value);
        }
        // On a miss, the lookup defers to next, so the end of the chain decides what an absent key
        // yields.
        return this.next.get(key2);
    }

}
