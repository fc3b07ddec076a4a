/*
 * Stand-in for Media3's SubtitleParser.OutputOptions (R8 name b84): whether all cues are output (a)
 * and the start time (b).
 */
package unnamed;

public final class b84 {
    public final boolean a;
    public final long b;

    public b84(boolean outputAllCues, long startTimeUs) {
        this.a = outputAllCues;
        this.b = startTimeUs;
    }
}
