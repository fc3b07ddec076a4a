/*
 * Stand-in for media3's WebvttCueInfo (R8 name ws4): one cue, its id, start and end (microseconds),
 * text, and the style rules that match it.
 */
package unnamed;

import java.util.List;

public final class ws4 {
    public final String id;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String text;
    public final List styles;

    public ws4(String id, long startTimeUs, long endTimeUs, String text, List styles) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.text = text;
        this.styles = styles;
    }
}
