/*
 * Stand-in for the Media3 SeekMap a progressive source reports (SwitchRunnable 13 names it MediaSource,
 * the name another stand-in bears): its duration and whether it can seek.
 */
package unnamed;

public final class SeekableSource {
    public final long durationUs;
    public final boolean seekable;

    public SeekableSource(long durationUs, boolean seekable) {
        this.durationUs = durationUs;
        this.seekable = seekable;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public boolean isSeekable() {
        return seekable;
    }
}
