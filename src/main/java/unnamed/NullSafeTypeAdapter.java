/*
 * Wraps another adapter so JSON nulls are handled before the delegate runs: a null token is
 * consumed and read as null, and a null value is written through out.s(), so the delegate only
 * ever sees non-null input.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends JsonTypeAdapter {
    public final JsonTypeAdapter delegate;

    public NullSafeTypeAdapter(JsonTypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReader2 in) throws MalformedURLException, UnknownHostException, kj2 {
        // 9 marks a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }

        return delegate.read(in);
    }

    @Override
    public final void write(y72 out, Object value) throws IOException {
        if (value == null) {
            out.s();
            return;
        }

        delegate.write(out, value);
    }

    @Override
    public final String toString() {
        return "NullSafeTypeAdapter[" + delegate + "]";
    }
}
