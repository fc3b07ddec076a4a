/*
 * Gson adapter that keeps JSON numbers as LazilyParsedNumber, holding the raw token text so no
 * numeric conversion happens while reading.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Reads a LazilyParsedNumber from its string form; a JSON null gives null.
public class NullableNumberAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader in) throws IOException {
    if (in.peek() == JsonToken.NULL) {
      // The null token must be consumed, or the reader stays positioned on it.
      in.nextNull();
      return null;
    }
    // nextString also accepts number tokens, so 1.50 and "1.50" both arrive as the text 1.50.
    return new LazilyParsedNumber(in.nextString());
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // Any value that is not a LazilyParsedNumber fails the cast with ClassCastException.
    out.value((LazilyParsedNumber) value);
  }
}
