/*
 * Stand-in for Media3's CuesWithTiming (R8 name xh0): cues, their start and their duration.
 */
package unnamed;

import java.util.List;

public final class xh0 {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public xh0(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
