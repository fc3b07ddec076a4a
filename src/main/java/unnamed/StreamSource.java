/*
 * Read side of a stream whose incoming bytes collect in pendingBuffer. read and close both
 * synchronize on the owning Item, whose monitor read waits on and close notifies. read blocks
 * until pending data, an error, closure or finishOnEmpty lets it return. It hands out at most
 * byteCount bytes and writes flow-control window updates to the connection as bytes are consumed.
 * close discards unread bytes and returns their count to the connection's flow control.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Objects;

/** Reads the incoming bytes of a stream. */
public final class StreamSource implements ByteSource {
    public boolean closed;
    public final long maxByteCount;
    public final DataBuffer readBuffer;
    public final DataBuffer pendingBuffer;
    public final Item owner;
    /**
     * When true, an empty buffer ends the read with -1 instead of waiting, and a stream error code
     * is not thrown.
     */
    public boolean finishOnEmpty;

    public StreamSource(Item route, long availability, boolean writing) {
        owner = route;
        maxByteCount = availability;
        finishOnEmpty = writing;
        readBuffer = new DataBuffer();
        pendingBuffer = new DataBuffer();
    }

    @Override
    public final void close() {
        long bytesCanceled;
        Item item = owner;
        // Done under the owner's lock, so waiting readers wake up and then fail with "stream
        // closed".
        synchronized (item) {
            closed = true;
            bytesCanceled = pendingBuffer.size;
            pendingBuffer.clear();
            item.notifyAll();
        }
        if (bytesCanceled > 0) {
            // The discarded unread bytes are handed back to connection flow control outside the
            // lock.
            owner.connection.updateFlowControl(bytesCanceled);
        }
        owner.cancelIfNecessary();
    }

    @Override
    public final long read(DataBuffer sink, long byteCount) {
        try {
            sink.getClass();
            if (byteCount >= 0L) {
                boolean retry;
                IOException errorException;
                long count;
                do {
                    Item item = owner;
                    synchronized (item) {
                        item.connection.getClass();

                        StreamSink streamSink = item.sink;
                        retry = true;
                        // The read timeout is entered only when the stream's sink is finished or
                        // closed, and it is exited in the finally block under the same condition.
                        boolean doReadTimeout = streamSink.finished || streamSink.closed;

                        if (doReadTimeout) {
                            item.readTimeout.enter();
                        }
                        try {
                            if (item.getErrorCode() != null && !finishOnEmpty) {
                                errorException = item.errorException;
                                if (errorException == null) {
                                    errorException = new StreamResetException(Objects.requireNonNull(item.getErrorCode()));
                                }
                            } else {
                                errorException = null;
                            }
                            // Closing takes priority over buffered data: a closed source throws
                            // even if bytes are pending.
                            if (closed) {
                                throw new IOException("stream closed");
                            }
                            long pendingSize = pendingBuffer.size;
                            // Buffered data is delivered even when an error is set; the error only
                            // surfaces once the buffer is empty.
                            if (pendingSize > 0L) {
                                count = pendingBuffer.read(sink, Math.min(byteCount, pendingSize));
                                WindowCounter.update(item.readWindow, count, 0L, 2);
                                long unacknowledged = item.readWindow.getUnacknowledged();
                                // With an initial window size of 65535, an update is written once
                                // 32767 unacknowledged bytes build up; no update is written while
                                // an error is pending.
                                if (errorException == null && unacknowledged >= item.connection.settings.initialWindowSize() / 2) {
                                    item.connection.writeWindowUpdate(item.id, unacknowledged);
                                    WindowCounter.update(item.readWindow, 0L, unacknowledged, 1);
                                }
                                retry = false;
                            } else {
                                if (!finishOnEmpty && errorException == null) {
                                    try {
                                        // wait releases the owner's monitor so that incoming data
                                        // or close can notify; the loop then checks every
                                        // condition again.
                                        item.wait();
                                    } catch (InterruptedException interruptedException) {
                                        // The interrupt status is restored before the interruption
                                        // is turned into an InterruptedIOException.
                                        Thread.currentThread().interrupt();
                                        throw new InterruptedIOException();
                                    }
                                } else {
                                    retry = false;
                                }
                                count = -1L;
                            }
                        } finally {
                            if (doReadTimeout) {
                                item.readTimeout.exitAndThrow();
                            }
                        }
                    }
                    owner.connection.listener.getClass();
                } while (retry);

                if (count != -1L) {
                    return count;
                }
                if (errorException != null) {
                    throw errorException;
                }
                return -1L;
            }
            ExhaustiveEventGuard.illegalArgument(StringUtil.concat(byteCount, "byteCount < 0: "));
            return 0L;
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, is rethrown as it is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return owner.readTimeout;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
