/*
 * Stand-in for protobuf's CodedOutputStream: writes field tags (field number and wire type as a
 * varint) to a stream; wrapper is the writer (TypedHolder 12) that sits on it. Made with a buffer
 * size (the merged AppUtils' preferences serializer, which names it ProtoOutput), it keeps up to
 * that many bytes (bufferedBytes) before writing them and writes the rest on flushBuffer.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

public class MessageOutput {
    public static final Logger logger = Logger.getLogger(MessageOutput.class.getName());

    public final OutputStream out;
    public TypedHolder wrapper;
    private final byte[] buffer;
    public int bufferedBytes;

    public MessageOutput(OutputStream out) {
        this.out = out;
        this.buffer = null;
    }

    public MessageOutput(OutputStream out, int bufferSize) {
        this.out = out;
        this.buffer = new byte[Math.max(bufferSize, 1)];
    }

    private void writeByte(int b) throws IOException {
        if (buffer == null) {
            out.write(b);
            return;
        }
        if (bufferedBytes == buffer.length) {
            flushBuffer();
        }
        buffer[bufferedBytes++] = (byte) b;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    public void write(byte[] bytes) throws IOException {
        for (byte b : bytes) {
            writeByte(b);
        }
    }

    public void flushBuffer() throws IOException {
        out.write(buffer, 0, bufferedBytes);
        bufferedBytes = 0;
    }
}
