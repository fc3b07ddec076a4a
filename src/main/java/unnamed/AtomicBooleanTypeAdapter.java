/*
 * Wraps the boolean read by reader.Q() in a new AtomicBoolean, and writes an AtomicBoolean's
 * current value through writer.X.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AtomicBooleanTypeAdapter extends ug4 {
    @Override
    public final Object b(r72 reader) {
        return new AtomicBoolean(reader.Q());
    }

    @Override
    public final void c(y72 writer, Object value) throws IOException {
        writer.X(((AtomicBoolean) value).get());
    }
}
