/*
 * Stand-in for Media3's SeekMap.Unseekable: a source of the given duration that can't seek.
 */
package unnamed;

public final class UnknownDuration {
    public final long durationUs;

    public UnknownDuration(long durationUs) {
        this.durationUs = durationUs;
    }
}
