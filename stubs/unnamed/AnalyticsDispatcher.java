/*
 * Stand-in for the media player's analytics collector (ExoPlayer / Media3's DefaultAnalyticsCollector,
 * merged into the app under this invented name), as DispatchRunnable2 case 6 and MultiTaskWrapper name
 * it: the event times of the current iteration, the period being read, and the events sent, which it
 * keeps. No player is made in the app, so nothing reaches it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDispatcher {
    /** The period in which an event happened. */
    public static final class EventTime {
        public final MediaPeriodId periodId;

        EventTime(MediaPeriodId periodId) {
            this.periodId = periodId;
        }
    }

    /** The periods the player is playing and reading. */
    public static final class PeriodTracker {
        public Object readingPeriod;
    }

    public final Object eventTimes;
    public final PeriodTracker periodTracker = new PeriodTracker();
    public final List<Object[]> sentEvents = new ArrayList<>();

    public AnalyticsDispatcher(Object eventTimes) {
        this.eventTimes = eventTimes;
    }

    public EventTime createEventTime(MediaPeriodId periodId) {
        return new EventTime(periodId);
    }

    public void sendEvent(EventTime eventTime, int eventId, Object event) {
        sentEvents.add(new Object[] {eventTime, eventId, event});
    }
}
