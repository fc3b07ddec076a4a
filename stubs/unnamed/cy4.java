/*
 * Stand-in for media3's LegacySubtitleUtil (R8 name cy4): y hands each cue of a subtitle that ends
 * after the options' start time to the output.
 */
package unnamed;

import androidx.media3.common.util.Consumer;

public final class cy4 {
    private cy4() {
    }

    public static void y(po1 subtitle, b84 options, Consumer output) {
        for (Object cue : subtitle.cues) {
            if (options == null || ((ws4) cue).endTimeUs > options.b) {
                output.accept(cue);
            }
        }
    }
}
