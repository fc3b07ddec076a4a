/*
 * Stand-in for protobuf's Schema: writes a message's fields to a writer.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object message, TypedHolder writer) throws IOException;
}
