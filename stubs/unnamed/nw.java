/*
 * Stand-in for protobuf's ByteString (R8 name nw): its size and the byte at an index (b).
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
}
