/*
 * Stand-in for media3's SubtitleParser.OutputOptions (R8 name b84): from which time on cues are
 * wanted (C.TIME_UNSET, Long.MIN_VALUE + 1, for all).
 */
package unnamed;

public final class b84 {
    public final long startTimeUs;

    public b84(long startTimeUs) {
        this.startTimeUs = startTimeUs;
    }
}
