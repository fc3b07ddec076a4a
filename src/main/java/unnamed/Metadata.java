/*
 * Stores header-style key/value pairs in one flat array, key name bytes at even slots and encoded
 * values at odd slots, with size counting pairs. put appends and allows duplicate keys, get scans
 * backwards so the newest value for a key wins, removeKey compacts survivors in place, and merge
 * appends another instance's pairs. toString renders names as ASCII; values whose name ends in
 * "-bin" go through EMPTY, others are shown as ASCII text.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class Metadata {
    public static final EmptyMetadata EMPTY;
    public static final ByteArrayPool pool = new ByteArrayPool(8);
    public int size;
    public static final Logger logger = Logger.getLogger(Metadata.class.getName());
    /**
     * Length is capacity in slots, two per pair; it may be null before the first put or merge.
     */
    public Object[] keyValues;

    public final void removeKey(MetadataKey key) {
        if (this.size == 0) {
            return;
        }
        int kept = 0;
        // Each pair whose key differs is copied down to slot kept*2, preserving order; e.g. keys
        // A,B,A with A removed leaves B as pair 0 and size 1.
        for (int i = 0; i < this.size; i++) {
            byte[] keyBytes = key.nameBytes;
            Object[] values = this.keyValues;
            if (!Arrays.equals(keyBytes, (byte[]) values[i * 2])) {
                byte[] name = (byte[]) values[i * 2];
                int target = kept * 2;
                values[target] = name;
                Object value = values[(i * 2) + 1];
                // A byte[][] backing array cannot hold arbitrary values, so copy it into an Object[] first
                if (values instanceof byte[][]) {
                    resize(values.length);
                }
                this.keyValues[target + 1] = value;
                kept++;
            }
        }
        // Nulls the vacated tail so removed entries are no longer referenced.
        Arrays.fill(this.keyValues, kept * 2, this.size * 2, (Object) null);
        this.size = kept;
    }

    /**
     * Copies only the 2*size used slots, so newCapacity must be at least that.
     */
    public final void resize(int newCapacity) {
        Object[] resized = new Object[newCapacity];
        int size = this.size;
        if (size != 0) {
            System.arraycopy(this.keyValues, 0, resized, 0, 2 * size);
        }
        this.keyValues = resized;
    }

    public final Object get(MetadataKey key) {
        // Scanning from the end returns the most recently put value when a key repeats.
        for (int i = this.size - 1; i >= 0; i--) {
            byte[] keyBytes = key.nameBytes;
            Object[] values = this.keyValues;
            if (Arrays.equals(keyBytes, (byte[]) values[i * 2])) {
                Object value = values[((i * 2) + 1)];
                if (value instanceof byte[]) {
                    return key.parseBytes((byte[]) value);
                }
                // Any stored value that is not byte[] makes get throw.
                throw ErrorUtils.unexpectedValue(value);
            }
        }
        return null;
    }

    public final void merge(Metadata metadata) {
        int otherSize = metadata.size;
        if (otherSize != 0) {
            Object[] values = this.keyValues;
            int length = values != null ? values.length : 0;
            int size = this.size;
            // Grows to exactly the combined slot count when empty or when free slots cannot hold
            // 2*otherSize; e.g. length 8, size 3, other size 2: 8 - 6 = 2 < 4, so resize to 10.
            if (size == 0 || length - (size * 2) < otherSize * 2) {
                resize((otherSize * 2) + (size * 2));
            }
            System.arraycopy(metadata.keyValues, 0, this.keyValues, this.size * 2, metadata.size * 2);
            this.size += metadata.size;
        }
    }

    public final void put(MetadataKey key, Object value) {
        Utilities.checkNotNull(key, "key");
        Utilities.checkNotNull(value, "value");
        // Grows only when full: from empty to 8 slots, otherwise to 4*size slots, doubling pair
        // capacity; e.g. 4 pairs filling 8 slots grow to 16.
        int used = this.size * 2;
        if (used != 0) {
            Object[] values = this.keyValues;
            if (used == (values != null ? values.length : 0)) {
                resize(Math.max(this.size * 4, 8));
            }
        } else {
            resize(Math.max(this.size * 4, 8));
        }
        int index = this.size;
        this.keyValues[index * 2] = key.nameBytes;
        // The value is stored in the form key.toBytes produces, which get later hands to
        // parseBytes.
        this.keyValues[(index * 2) + 1] = key.toBytes(value);
        this.size++;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Metadata(");
        for (int i = 0; i < this.size; i++) {
            if (i != 0) {
                builder.append(',');
            }
            Object[] values = this.keyValues;
            String name = new String((byte[]) values[i * 2], US_ASCII.charset);
            builder.append(name);
            builder.append('=');
            if (name.endsWith("-bin")) {
                Object value = values[(i * 2) + 1];
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    builder.append(EMPTY.encode(bytes));
                } else {
                    ErrorUtils.throwUnexpectedValue(value);
                    throw null;
                }
            } else {
                Object value = values[(i * 2) + 1];
                if (value instanceof byte[]) {
                    builder.append(new String((byte[]) value, US_ASCII.charset));
                } else {
                    ErrorUtils.throwUnexpectedValue(value);
                    throw null;
                }
            }
        }
        builder.append(')');
        return builder.toString();
    }

    static {
        StandardEncoding encoding = EmptyMetadata.DEFAULT;
        // EMPTY is the default encoding without padding; a copy is made only when padding is set.
        EMPTY = encoding.padding != null ? encoding.copy(encoding.alphabet, null) : encoding;
    }
}
