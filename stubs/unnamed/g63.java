/*
 * Stand-in for Media3's ParsableByteArray (R8 name g63; Media3 is not on the build's class path):
 * big-endian reads over a byte array with a position and a limit. C resets to a limit (growing the
 * array), E sets the limit, G skips, a() is the bytes left, g reads an int, v an unsigned int, n a long.
 */
package unnamed;

public final class g63 {
    public byte[] a;
    private int position;
    private int limit;

    public g63(int size) {
        a = new byte[size];
        limit = size;
    }

    public void C(int newLimit) {
        if (a.length < newLimit) a = new byte[newLimit];
        position = 0;
        limit = newLimit;
    }

    public void E(int newLimit) {
        limit = newLimit;
    }

    public void G(int bytes) {
        position += bytes;
    }

    public int a() {
        return limit - position;
    }

    public int g() {
        int value = ((a[position] & 0xFF) << 24) | ((a[position + 1] & 0xFF) << 16)
                | ((a[position + 2] & 0xFF) << 8) | (a[position + 3] & 0xFF);
        position += 4;
        return value;
    }

    public long v() {
        return g() & 0xFFFFFFFFL;
    }

    public long n() {
        return (v() << 32) | v();
    }
}
