/*
 * Stand-in for Guava's Ints.IntArrayAsList (private in Guava, R8 name `q22`): a fixed-size List of
 * Integer over the part [c, d) of the int array b. ResultKt.kt's asIntList makes one and its
 * toIntArray copies the part back out.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class q22 extends AbstractList<Integer> implements RandomAccess {
    public final int[] b;
    public final int c;
    public final int d;

    public q22(int start, int end, int[] array) {
        this.b = array;
        this.c = start;
        this.d = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size());
        }
        return b[c + index];
    }

    @Override
    public int size() {
        return d - c;
    }
}
