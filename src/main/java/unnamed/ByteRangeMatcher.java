/*
 * Decides whether to accept a byte sequence at a target length and offset.
 */
package unnamed;

public interface ByteRangeMatcher {
    boolean accept(ByteSequence byteString, int targetLength, int targetOffset);
}
