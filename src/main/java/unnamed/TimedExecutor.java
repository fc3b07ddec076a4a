/*
 * Runs a task by passing it to the subclass's schedule method with a nanosecond time unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class TimedExecutor implements Cancellable {

    public void execute(ScheduledTask task) {
        schedule(task, TimeUnit.NANOSECONDS);
    }

    public abstract Cancellable schedule(Runnable command, TimeUnit unit);
}
