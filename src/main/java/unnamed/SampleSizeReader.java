/*
 * Yields per-sample sizes from a buffer of fields that are 8, 16 or 4 bits wide; the second
 * constructor reads the field width and then the sample count before any size is requested.
 * readNextSampleSize consumes one field per call. With 4-bit fields, two calls in a row share one
 * byte, tracked through nibbleIndex and lastByte.
 */
package unnamed;

public final class SampleSizeReader implements xi {
  public final int sampleCount;
  public final int fieldSize;
  public int nibbleIndex;
  public int lastByte;
  public final Object data;

  @Override
  public int a() {
    return -1;
  }

  @Override
  public int getSampleCount() {
    return this.sampleCount;
  }

  @Override
  public int readNextSampleSize() {
    g63 buffer = (g63) this.data;
    // Any fieldSize other than 8 or 16 takes the 4-bit path.
    if (this.fieldSize == 8) {
      return buffer.t();
    } else if (this.fieldSize == 16) {
      return buffer.z();
    } else {
      // 4-bit sizes: two per byte, high nibble first
      if (this.nibbleIndex++ % 2 == 0) {
        this.lastByte = buffer.t();
        return (this.lastByte & 240) >> 4;
      } else {
        return this.lastByte & 15;
      }
    }
  }

  /**
   * The first argument is not stored anywhere.
   */
  public SampleSizeReader(int ignored, int sampleCount, int fieldSize, int nibbleIndex, int lastByte, byte[] data) {
      super();
      this.sampleCount = sampleCount;
  this.fieldSize = fieldSize;
  this.nibbleIndex = nibbleIndex;
  this.lastByte = lastByte;
  this.data = data;
  }

  public SampleSizeReader(ui stszAtom) {
    this.data = stszAtom.h;
    ((g63) this.data).F(12);
    // fieldSize keeps only the low 8 bits of x(), and it must be read before sampleCount because
    // both come from the same buffer in sequence.
    this.fieldSize = ((g63) this.data).x() & 255;
    this.sampleCount = ((g63) this.data).x();
  }

}
