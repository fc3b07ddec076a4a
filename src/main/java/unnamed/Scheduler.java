package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Schedules a ClickCallback and returns the ScheduledFuture that tracks it.
 */
public interface Scheduler {
    ScheduledFuture schedule(ClickCallback callback);
}
