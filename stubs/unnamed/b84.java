/*
 * Stand-in for media3's SubtitleParser.OutputOptions (R8 name b84): whether all cues are output (a)
 * and from which time on cues are wanted (b; C.TIME_UNSET, Long.MIN_VALUE + 1, for all).
 */
package unnamed;

public final class b84 {
    public final boolean a;
    public final long b;

    public b84(long startTimeUs) {
        this(false, startTimeUs);
    }

    public b84(boolean outputAllCues, long startTimeUs) {
        this.a = outputAllCues;
        this.b = startTimeUs;
    }
}
