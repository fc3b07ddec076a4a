/*
 * Stand-in for protobuf's CodedOutputStream: writes field tags (field number and wire type as a
 * varint) to a stream; wrapper is the writer (TypedHolder 12) that sits on it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class MessageOutput {
    public final OutputStream out;
    public TypedHolder wrapper;

    public MessageOutput(OutputStream out) {
        this.out = out;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        int value = (fieldNumber << 3) | wireType;
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }
}
