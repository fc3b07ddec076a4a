/*
 * Stand-in for Media3's Subtitle: cues by time and the times at which they change.
 */
package unnamed;

import java.util.List;

public interface CueSource {
    List getCues(long timeUs);

    long getEventTime(int index);

    int getEventTimeCount();

    int getNextEventTimeIndex(long timeUs);
}
