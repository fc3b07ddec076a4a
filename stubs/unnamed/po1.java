/*
 * Stand-in for media3's WebvttSubtitle (R8 name po1): the cues of one WebVTT file, in file order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class po1 {
    public final List cues;

    public po1(List cues) {
        this.cues = new ArrayList(cues);
    }
}
