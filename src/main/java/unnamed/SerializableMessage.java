/*
 * Base for messages that compute their encoded size against a schema and write themselves to an
 * output.
 */
package unnamed;

import java.io.IOException;

public abstract class SerializableMessage {
   protected int memoizedHashCode = 0;

   public abstract int computeSize(MessageSchema schema);

   public abstract void writeTo(MessageOutput output) throws IOException;
}
