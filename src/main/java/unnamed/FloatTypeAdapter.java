package unnamed;

import java.io.IOException;

public class FloatTypeAdapter extends ug4 {
  /**
   * Reads one value as a float; a token of kind 9 is skipped and read as null.
   *
   * @param reader the reader.
   * @return the float value, or null.
   */
  @Override
  public final Object b(r72 reader) {
    if (reader.a0() == 9) {
      reader.W();
      return null;
    }

    // The read value is narrowed to float, so precision beyond float is lost.
    float num = (float) reader.R();
    return num;
  }

  /**
   * Writes one number ({@code value}) as a Float to {@code writer}, or a null value.
   *
   * @param writer the writer.
   * @param value  the number to write.
   * @throws IOException if writing fails.
   */
  @Override
  public final void c(y72 writer, Object value) throws IOException {
    Number num = (Number) value;
    if (num == null) {
      writer.s();
    } else {
      // Any non-Float Number is first narrowed with floatValue(), so only Float values are
      // written.
      writer.V(
          !(num instanceof Float)
                  ? Float.valueOf(num.floatValue())
                  : num);
    }
  }
}
