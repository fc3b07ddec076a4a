/*
 * Stand-in for media3's TimestampAdjuster (R8 name pc4), which the TS section readers are
 * initialised with: it keeps the first sample timestamp it is given and adjusts later ones by it.
 */
package unnamed;

public final class pc4 {
    public final long firstSampleTimestampUs;

    public pc4(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}
