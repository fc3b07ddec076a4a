/*
 * Passes upstream bytes to the caller in blocks of blockSize. At each block boundary it consumes
 * one length byte and the chunk that byte announces, hands the chunk to the sink as one sample,
 * and never returns those bytes to the caller. remainingInBlock carries the count from one read
 * call to the next. open and close throw.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Data source that wraps an upstream source and, at the start of every block, reads a chunk
 * prefixed by its length and passes it on to a sample output.
 */
public final class LengthPrefixedDataSource implements ByteDataSource {

    public final ByteDataSource upstream;
    public final int blockSize;
    public final ByteSink sink;
    public final byte[] scratch;

    /**
     * Bytes still to pass through before the next chunk; starting at blockSize means the stream
     * opens with data, not with a length byte.
     */
    public int remainingInBlock;

    /**
     * Wraps an upstream data source.
     *
     * @param upstream data source to read from.
     * @param blockSize the number of bytes between two length-prefixed chunks.
     * @param sink receives the length-prefixed chunks.
     */
    public LengthPrefixedDataSource(ByteDataSource upstream, int blockSize, ByteSink sink) {
        Assertions.checkArgument(blockSize > 0);
        this.upstream = upstream;
        this.blockSize = blockSize;
        this.sink = sink;
        scratch = new byte[1];
        remainingInBlock = blockSize;
    }

    @Override
    public void addTransferListener(TransferObserver transferListener) {
        transferListener.getClass();
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataRequest dataSpec) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void close() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public int read(byte[] eightBitByteArray, int offset, int eightBitByteCount) {
        if (remainingInBlock == 0) {
            int bytesRead = upstream.read(scratch, 0, 1);
            if (bytesRead == -1) {
                return -1;
            }
            // The length byte counts in units of 16 bytes.
            int blockLength = (scratch[0] & 0xFF) << 4;
            if (blockLength != 0) {
                byte[] blockBytes = new byte[blockLength];
                int blockOffset = 0;
                int bytesLeft = blockLength;
                while (bytesLeft > 0) {
                    bytesRead = upstream.read(blockBytes, blockOffset, bytesLeft);
                    // End of input inside a chunk returns -1 with remainingInBlock still 0, so a
                    // later read starts with a fresh length byte.
                    if (bytesRead == -1) {
                        return -1;
                    }
                    blockOffset += bytesRead;
                    bytesLeft -= bytesRead;
                }
                // Trailing zero bytes are trimmed; 80 bytes ending in three zeros give a 77-byte
                // sample, and an all-zero chunk emits nothing.
                while (blockLength > 0 && blockBytes[blockLength - 1] == 0) {
                    blockLength--;
                }
                if (blockLength > 0) {
                    ParsableByteArray encodedSample = new ParsableByteArray(blockBytes, blockLength);
                    ByteSink sink = this.sink;
                    // The first sample uses the sink's start time; later samples use the largest
                    // queued timestamp, but never less than the start time.
                    long timeUs = !sink.started
                            ? sink.startTimeUs
                            : Math.max(sink.sampleQueue.getLargestTimestamp(true), sink.startTimeUs);
                    int size = encodedSample.bytesLeft();
                    SampleOutput output = sink.output;
                    output.sampleData(encodedSample, size, 0);
                    output.sampleMetadata(timeUs, 1, size, 0, null);
                    sink.started = true;
                }
            }
            remainingInBlock = blockSize;
        }
        // A read never crosses into the next chunk: with 30 bytes left in the block, a request for
        // 50 returns at most 30.
        int bytesRead = upstream.read(eightBitByteArray, offset, Math.min(remainingInBlock, eightBitByteCount));
        if (bytesRead != -1) {
            remainingInBlock -= bytesRead;
        }
        return bytesRead;
    }

}
