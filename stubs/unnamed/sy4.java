/*
 * Stand-in for the R8-named object pool `sy4` (a library's fixed-size pool of reusable objects) that
 * the merged ResultKt.kt makes one of as its top-level `pool` (size 5). Nothing in the tree takes
 * from or gives back to it, so the stand-in holds only its room: a fixed array of free slots.
 */
package unnamed;

public final class sy4 {
    final Object[] slots;

    public sy4(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.slots = new Object[maxPoolSize];
    }
}
