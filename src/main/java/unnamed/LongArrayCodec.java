/*
 * Supplies the long[]-specific hooks of ArrayCodec: sizeOf and writeArray for encoding, and
 * newEmptyArray, toBuilder and readElement, which fill a LongArrayBuilder, for decoding.
 */
package unnamed;

public final class LongArrayCodec extends ArrayCodec {
    public LongArrayCodec(Codec elementCodec) {
        super(elementCodec);
    }

    public static final LongArrayCodec DEFAULT = new LongArrayCodec(LongCodec.INSTANCE);

    @Override // unnamed.ArrayCodec
    public final int sizeOf(Object obj) {
        long[] array = (long[]) obj;
        return array.length;
    }

    @Override // unnamed.ArrayCodec
    public final void readElement(Decoder decoder, int index, Object obj) {
        LongArrayBuilder builder = (LongArrayBuilder) obj;
        long element = decoder.decodeLongElement(this.descriptor, index);
        // ensureSpace runs before buffer is read. The element is then stored at the current
        // position and position moves up by one, so each call appends after the last element
        // written.
        ArrayBuilders.ensureSpace(builder);
        long[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = element;
    }

    @Override // unnamed.ArrayCodec
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        LongArrayBuilder builder = new LongArrayBuilder();
        // The builder starts out holding the given array itself, with position at its end, so
        // later readElement calls append after the existing elements; ensureCapacity(10) is
        // requested afterwards.
        builder.buffer = array;
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArrayCodec
    public final Object newEmptyArray() {
        return new long[0];
    }

    @Override // unnamed.ArrayCodec
    public final void writeArray(Encoder encoder, Object obj, int size) {
        long[] array = (long[]) obj;
        // Writes only the first size elements, so size must not exceed array.length, or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int index = 0; index < size; index++) {
            encoder.encodeLongElement(this.descriptor, index, array[index]);
        }
    }
}
