/*
 * Growable list of primitive doubles: values is the backing array, and only its first count slots
 * are in use.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayList extends PrimitiveArrayList {
    public double[] values;
    public int count;

    @Override
    public final Object toArray() {
        // Copies only the live prefix, so spare capacity never appears in the result.
        return Arrays.copyOf(values, count);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        double[] current = values;
        if (current.length < minCapacity) {
            // Grows to at least double the current length. With length 10, a need of 11 gives 20
            // and a need of 25 gives 25. If doubling overflows to a negative number, minCapacity
            // is used.
            int doubled = current.length * 2;
            if (minCapacity < doubled) {
                minCapacity = doubled;
            }
            values = Arrays.copyOf(current, minCapacity);
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
