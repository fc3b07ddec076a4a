/*
 * Byte source with two modes set by the constructor: type 0 forwards to another SourceWrapper
 * inside an AsyncTimeout, and type 1 reads straight from an InputStream into the sink buffer's
 * segments. The first and second fields hold different types in each mode, and every method
 * switches on type before casting them. Checked exceptions escape through rethrow, because the
 * interface methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SourceWrapper implements ByteSource {
    /**
     * 0 for the AsyncTimeout wrapper and 1 for the InputStream reader, fixed by whichever
     * constructor ran.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public SourceWrapper(AsyncTimeout asyncTimeout, SourceWrapper sourceWrapper) {
        this.type = 0;
        this.first = asyncTimeout;
        this.second = sourceWrapper;
    }

    public SourceWrapper(InputStream inputStream, Timeout timeout) {
        this.type = 1;
        // Fails with NullPointerException on a null stream; the AsyncTimeout constructor has no
        // such check.
        inputStream.getClass();
        this.first = inputStream;
        this.second = timeout;
    }

    @Override
    public final void close() {
        try {
            switch (this.type) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.first;
                    SourceWrapper source = (SourceWrapper) this.second;
                    // enter starts the timeout before the delegate call and exit ends it
                    // afterwards; exit returning true means the timeout fired during the call.
                    asyncTimeout.enter();
                    try {
                        try {
                            // Lets the IOException handler compile; close() declares no checked exceptions.
                            if (false) {
                                throw (IOException) null;
                            }
                            source.close();
                        } catch (IOException e) {
                            // If the timeout fired, the IOException is wrapped in a timeout
                            // exception with the original as its cause; otherwise it is rethrown
                            // unchanged.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        asyncTimeout.exit();
                        throw th;
                    }
                    // Even a call that succeeded fails with a timeout exception if the timeout
                    // fired meanwhile.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((InputStream) this.first).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            switch (this.type) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.first;
                    SourceWrapper source = (SourceWrapper) this.second;
                    sink.getClass();
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            // Lets the IOException handler compile; read() declares no checked exceptions.
                            if (false) {
                                throw (IOException) null;
                            }
                            read = source.read(sink, byteCount);
                        } catch (IOException e) {
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        asyncTimeout.exit();
                        throw th;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return read;
                default:
                    sink.getClass();
                    // A byteCount of 0 returns 0 without touching the stream, and a negative count
                    // goes to Checks.fail.
                    if (byteCount != 0) {
                        if (byteCount >= 0) {
                            // The deadline is checked once before the blocking read, not while it
                            // waits.
                            try {
                                ((Timeout) this.second).throwIfReached();
                                Segment segment = sink.writableSegment(1);
                                // Reads at most the free room left in the 8192-byte tail segment:
                                // limit 8000 and byteCount 1000 read at most 192.
                                int min = (int) Math.min(byteCount, 8192 - segment.limit);
                                int read2 = ((InputStream) this.first).read(segment.data, segment.limit, min);
                                if (read2 != -1) {
                                    // The bytes landed directly in the segment, so the segment
                                    // limit and the buffer size both grow by the count.
                                    segment.limit += read2;
                                    long count = read2;
                                    sink.size += count;
                                    return count;
                                }
                                // At end of stream, a segment holding data stays in place; an
                                // empty one is unlinked and recycled, so the buffer keeps no empty
                                // segment.
                                if (segment.pos != segment.limit) {
                                    return -1L;
                                }
                                sink.head = segment.pop();
                                SegmentPool.recycle(segment);
                                return -1L;
                            } catch (AssertionError error) {
                                // OkioUtil's test for the Android getsockname failure turns that
                                // AssertionError into an IOException; any other AssertionError
                                // propagates.
                                if (OkioUtil.isAndroidGetsocknameError(error)) {
                                    throw new IOException(error);
                                }
                                throw error;
                            }
                        }
                        Checks.fail(NumberText.prefixed(byteCount, "byteCount < 0: "));
                        return 0;
                    }
                    return 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Type 0 exposes the AsyncTimeout itself, and type 1 the Timeout given at construction.
        switch (this.type) {
            case 0:
                return (AsyncTimeout) this.first;
            default:
                return (Timeout) this.second;
        }
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                return "AsyncTimeout.source(" + ((SourceWrapper) this.second) + ")";
            default:
                return "source(" + ((InputStream) this.first) + ")";
        }
    }

    /** Throws the given throwable unchecked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable leaves unchanged whether checked
        // or not; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
