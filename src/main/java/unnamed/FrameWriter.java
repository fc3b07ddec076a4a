/*
 * Writes HTTP/2 frames to an output sink: header lists are HPACK-encoded into a shared buffer,
 * then copied out as one HEADERS frame, followed by CONTINUATION frames when the block exceeds
 * maxFrameSize. writeFrameHeader emits the fixed nine-byte prefix for every frame after checking
 * length and stream id. Once close has run, writeHeaders refuses further work.
 */
package unnamed;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FrameWriter implements Closeable {

    public final DataBuffer buffer;
    public final HeaderEncoder hpackWriter;
    /**
     * Largest payload per frame; starts at 16384 and drives both the length check and the header
     * block split.
     */
    public int maxFrameSize;
    public boolean closed;

    public final OutputSink sink;

    public FrameWriter(OutputSink sink) {
        this.sink = sink;
        this.buffer = new DataBuffer();
        this.hpackWriter = new HeaderEncoder(this.buffer);
        this.maxFrameSize = 16384;
    }

    /**
     * The prefix is a 24-bit length, one type byte, one flags byte and a 31-bit stream id,
     * big-endian.
     */
    public final void writeFrameHeader(int streamId, int length, byte type, byte flags) {
        Logger logger = FrameLog.logger;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(FrameDescriber.describe(false, streamId, length, type, flags));
        }
        // Oversized lengths and ids with the top bit set go to the illegal-argument path, and the
        // returns keep any bytes from being written.
        if (length > maxFrameSize) {
            Locale locale = Locale.US;
            ArgumentChecks.throwIllegalArgument(MessageBuilder.concatPair(maxFrameSize, length, "FRAME_SIZE_ERROR length > ", ": "));
            return;
        }
        if ((Integer.MIN_VALUE & streamId) != 0) {
            Locale locale = Locale.US;
            ArgumentChecks.throwIllegalArgument(MessageBuilder.concat(streamId, "reserved bit set: "));
            return;
        }
        OutputSink sink = this.sink;
        sink.writeByte((length >>> 16) & 0xff);
        sink.writeByte((length >>> 8) & 0xff);
        sink.writeByte(length & 0xff);
        sink.writeByte(type & 0xff);
        sink.writeByte(flags & 0xff);
        sink.writeInt(streamId & 0x7fffffff);
    }

    @Override
    public final synchronized void close() {
        closed = true; 
        sink.close();
    }

    public final void writeHeaders(boolean outFinished, int streamId, List headerBlock) {
        if (closed) {
            UploadWorker.throwIoMessage("closed");
            return;
        }

        
        // Each header is first matched by lowercased name against the static table; for entries 2
        // through 7 the value is compared too, checking the entry and its neighbour, which share a
        // name.
        int size = headerBlock.size();
        for (int i = 0; i < size; i++) {
            HeaderField header = (HeaderField) headerBlock.get(i);
            ImmutableBytes name = header.name.toLowerCaseAscii();
            ImmutableBytes value = header.value;
            Integer staticIndexObj = (Integer) HeaderTable.nameIndex.get(name);
            int staticIndex = -1;
            int streamFindIndex = -1;
            if (staticIndexObj != null) {
                int HEADER_NAME_TABLE_INDEX = staticIndexObj;
                int Index = HEADER_NAME_TABLE_INDEX + 1;
                // Only these static entries may also match on the value.
                if (Index >= 2 && Index <= 7) {
                    if (HeaderTable.staticTable[HEADER_NAME_TABLE_INDEX].value.equals(value)) {
                        streamFindIndex = Index;
                        staticIndex = Index;
                    } else if (HeaderTable.staticTable[Index].value.equals(value)) {
                        streamFindIndex = Index;
                        staticIndex = HEADER_NAME_TABLE_INDEX + 2;
                    } else {
                        streamFindIndex = Index;
                    }
                } else {
                    streamFindIndex = Index;
                }
            }

            
            HeaderEncoder dynamic = this.hpackWriter;
            if (staticIndex == -1) {
                // Dynamic entries sit from nextIndex + 1 to the array end, newest first, so slot j
                // maps to HPACK index j - nextIndex + static table size; a full name and value
                // match ends the search.
                int j = dynamic.nextIndex + 1;
                while (j < ((HeaderField[]) dynamic.dynamicTable).length) {
                    if (((HeaderField[]) dynamic.dynamicTable)[j].name.equals(name)) {
                        if (((HeaderField[]) dynamic.dynamicTable)[j].value.equals(value)) {
                            staticIndex = j - dynamic.nextIndex + HeaderTable.staticTable.length;
                            break;
                        } else if (streamFindIndex == -1) {
                            streamFindIndex = j - dynamic.nextIndex + HeaderTable.staticTable.length;
                        }
                    }
                    j++;
                }
            }

            // A full match uses the indexed form with a 7-bit prefix and the high bit set; with no
            // name match at all, name and value are both written literally and the entry is added
            // to the table.
            if (staticIndex != -1) {
                dynamic.writeInt(staticIndex, 127, 128);
            } else if (streamFindIndex == -1) {
                ((DataBuffer) dynamic.out).writeByte(64);
                dynamic.writeBytes(name);
                dynamic.writeBytes(value);
                dynamic.insert(header);
            } else {
                ImmutableBytes prefix = HeaderTable.pseudoPrefix;
                // Pseudo-headers, except one, are written without being added to the table.
                boolean isPseudoHeader = name.rangeEquals(0, prefix, prefix.size()) && !HeaderField.indexedPseudoName.equals(name);
                if (isPseudoHeader) {
                    // The name is referenced by index with a 4-bit prefix and the value follows
                    // literally.
                    dynamic.writeInt(streamFindIndex, 15, 0);
                    dynamic.writeBytes(value);
                } else {
                    // A 6-bit prefix with 0x40 set tells the receiver to index the entry, matching
                    // the local insert below.
                    dynamic.writeInt(streamFindIndex, 63, 64);
                    dynamic.writeBytes(value);
                    dynamic.insert(header);
                }
            }
        }

        DataBuffer bufferr = this.buffer;
        long byteCount = bufferr.size;
        int length = (int) Math.min((long) this.maxFrameSize, byteCount);
        byte type = (byte) 1;
        // END_HEADERS (4) is set only if the whole block fits one frame; END_STREAM (1) is added
        // when outFinished.
        byte flags = (byte) (byteCount == ((long) length) ? 4 : 0);
        if (outFinished) {
            flags = (byte) (flags | 1);
        }
        writeFrameHeader(streamId, length, type, flags);
        OutputSink sink = this.sink;
        sink.write(bufferr, (long) length);
        // The rest goes out as CONTINUATION frames, the last flagged END_HEADERS; for example
        // 40000 bytes with a limit of 16384 give a HEADERS frame of 16384, then 16384 and 7232.
        if (byteCount > ((long) length)) {
            long remaining = byteCount - ((long) length);
            while (remaining > 0) {
                int length2 = (int) Math.min((long) this.maxFrameSize, remaining);
                remaining -= (long) length2;
                writeFrameHeader(streamId, length2, (byte) 9, remaining == 0 ? (byte) 4 : (byte) 0);
                sink.write(bufferr, (long) length2);
            }
        }
    }
}
