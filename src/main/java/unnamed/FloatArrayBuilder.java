/*
 * Accumulates floats in a growable array in which count marks how many slots are in use. toArray
 * trims the backing array to exactly count elements.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends ArrayBuilder {
    public float[] values;
    public int count;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(values, count);
    }

    // Grows the backing array to at least minCapacity, doubling when that is larger
    @Override
    public final void ensureCapacity(int minCapacity) {
        float[] cache = this.values;
        if (cache.length < minCapacity) {
            // Example: a length of 4 and a minCapacity of 5 grow the array to 8, while a
            // minCapacity of 20 stays 20, so one call always meets the request.
            int newSize = cache.length * 2;
            if (minCapacity < newSize) {
                minCapacity = newSize;
            }
            this.values = Arrays.copyOf(cache, minCapacity);
        }
    }

    @Override
    public final int size() {
        return count;
    }
}
