/*
 * Stand-in for protobuf's ByteString (R8 name nw): its size and the byte at an index (b); the merged
 * AppUtils names it ByteBlock (a copy of part of an array, and its first bytes copied out).
 */
package unnamed;

public final class nw {
    private final byte[] bytes;

    public nw(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte b(int index) {
        return bytes[index];
    }

    public static nw copyFrom(int offset, int length, byte[] source) {
        byte[] part = new byte[length];
        System.arraycopy(source, offset, part, 0, length);
        return new nw(part);
    }

    public void copyInto(int size, byte[] target) {
        System.arraycopy(bytes, 0, target, 0, size);
    }
}
