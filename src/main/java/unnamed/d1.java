/*
 * SortedSet whose ordering and range operations read from a SortedMap kept in the field b
 * inherited from y0, cast back in a(). headSet, subSet and tailSet wrap the matching sub-map in a
 * new d1 with the same parent, so every view shares the backing map.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class d1 extends y0 implements SortedSet {
    public final xv2 d;

    public d1(xv2 parent, SortedMap sortedMap) {
        super(parent, sortedMap);
        this.d = parent;
    }

    @Override
    public final Comparator comparator() {
        return a().comparator();
    }

    @Override
    public final Object first() {
        // first and last pass through firstKey and lastKey, which throw NoSuchElementException on
        // an empty map.
        return a().firstKey();
    }

    public SortedMap a() {
        // Assumes b holds a SortedMap; anything else fails here with ClassCastException.
        return (SortedMap) this.b;
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new d1(this.d, a().headMap(obj));
    }

    @Override
    public final Object last() {
        return a().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new d1(this.d, a().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new d1(this.d, a().tailMap(obj));
    }
}
