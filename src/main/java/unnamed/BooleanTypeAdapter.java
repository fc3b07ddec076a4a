/*
 * Converts between JSON and Boolean values: reading yields null or a boxed true or false, and
 * writing passes the text "null", "true" or "false" to the output.
 */
package unnamed;

import java.io.IOException;

/**
 * Adapts {@link Boolean boolean} values.
 */
public class BooleanTypeAdapter extends JsonTypeAdapter {
    @Override
    public final Object read(JsonReader2 in) {
        int peek = in.peek();
        // 9 marks a JSON null
        if (peek == 9) {
            in.nextNull();
            return null;
        } else
            return Boolean.valueOf(in.nextBoolean());
    }

    @Override
    public final void write(y72 out, Object value) throws IOException {
        // A non-Boolean value fails this cast with a ClassCastException.
        Boolean booleanObject = (Boolean) value;
        out.W(booleanObject == null ? "null" : booleanObject.toString());
    }
}
