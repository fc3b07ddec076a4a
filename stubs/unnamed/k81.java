/*
 * Stand-in for Media3's ExtractorInput (R8 name k81): length, peeking and the peek position.
 */
package unnamed;

public interface k81 {
    long getLength();

    long getPeekPosition();

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);

    void peekFully(byte[] target, int offset, int length);

    void advancePeekPosition(int length);
}
