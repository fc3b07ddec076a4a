/*
 * Stand-in for the R8-named byte-buffer pool MiscUtils keeps (sy4): buffers of a fixed size, reused.
 * The merged ResultKt.kt makes one too, as its top-level `pool`.
 */
package unnamed;

import java.util.ArrayDeque;

public final class sy4 {
    public final int size;
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public sy4(int size) {
        this.size = size;
    }

    public synchronized byte[] take() {
        byte[] buffer = free.poll();
        return buffer != null ? buffer : new byte[size];
    }

    public synchronized void recycle(byte[] buffer) {
        if (buffer.length == size) free.push(buffer);
    }
}
