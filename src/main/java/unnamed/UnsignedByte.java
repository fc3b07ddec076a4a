/*
 * Wraps a byte and treats it as unsigned. toString and compareTo mask with 0xff, so byte -1 prints
 * 255 and sorts above 127, while equals and hashCode use the raw byte.
 */
package unnamed;

/** Represents an unsigned byte in [0..255]. */
public final class UnsignedByte implements Comparable {
  public final byte value;

  public UnsignedByte(byte value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value & 0xff);
  }

  @Override
  public final boolean equals(Object o) {
    return o instanceof UnsignedByte && 
        this.value == ((UnsignedByte) o).value;
  }

  @Override
  public final int hashCode() {
    return Byte.hashCode(value);
  }

  @Override
  public final int compareTo(Object other) {
    byte otherValue = ((UnsignedByte) other).value;
    return AnalyticsLogger.compare(
        this.value & 0xff, 
        otherValue & 0xff);
  }
}
