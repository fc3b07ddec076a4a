/*
 * Stand-in for the R8-named bounded queue `lh5` (library code) that the merged ResultKt.kt makes
 * one of as its top-level `queue` (capacity 4). Nothing in the tree adds to or takes from it, so the
 * stand-in holds only its room: an empty ring of the given capacity.
 */
package unnamed;

public final class lh5 {
    final Object[] ring;

    public lh5(int capacity) {
        this.ring = new Object[capacity];
    }
}
