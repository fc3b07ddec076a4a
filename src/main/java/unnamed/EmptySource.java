/*
 * Acts as an always-empty byte source: every read returns -1 without touching the sink, close does
 * nothing, and the timeout is NONE.
 */
package unnamed;

public final class EmptySource implements ByteSource {
    @Override
    public final void close() {
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        return -1L;
    }

    @Override
    public final IoTimeout timeout() {
        return IoTimeout.NONE;
    }
}
