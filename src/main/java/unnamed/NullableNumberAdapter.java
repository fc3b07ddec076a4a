package unnamed;

import java.io.IOException;

// Reads a ParsedNumber from its string form; token 9 is a JSON null.
public class NullableNumberAdapter extends JsonTypeAdapter {
  @Override
  public final Object read(JsonReader2 in) {
    // nextNull() consumes the null token so the reader moves past it.
    if (in.peek() == 9) {
      in.nextNull();
      return null;
    }
    // The number arrives as a string and is wrapped without conversion.
    return new ParsedNumber(in.nextString());
  }

  @Override
  public final void write(JsonStreamWriter out, Object value) throws IOException {
    out.value((ParsedNumber) value);
  }
}
