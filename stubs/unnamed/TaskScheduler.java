/*
 * Stand-ins for the task types of an ad SDK's request scheduler that R8 merged into the app under
 * these invented names (no registry serves them): SdkUtils.startTimedRequest wraps a block with its
 * timeout, the default mode and priority and the default handler into a TimedTask and hands it to
 * the scheduler. Only what that method names is here.
 */
package unnamed;

public interface TaskScheduler {
    void enqueue(TimedTask task, boolean front);
}

interface TaskBlock {
}

interface TaskLambda extends TaskBlock {
}

interface TaskHandler {
}

final class TaskDefaults {
    static final TaskHandler handler = new TaskHandler() {
    };

    /** The scheduler's argument check (the first commit names it ArgumentChecks.check): a mode must be given. */
    static void check(int argument, TaskMode mode) {
        if (mode == null) throw new NullPointerException("argument " + argument + " (mode) is null");
    }
}

enum TaskMode {
    DEFAULT
}

enum TaskPriority {
    DEFAULT
}

final class TimeoutSpec {
    final long timeoutMillis;

    TimeoutSpec(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}

final class TimedTask {
    final TaskScheduler scheduler;
    final TimeoutSpec timeout;
    final TaskMode mode;
    final TaskPriority priority;
    final TaskHandler handler;
    final TaskLambda block;
    final Object tag;

    TimedTask(TaskScheduler scheduler, TimeoutSpec timeout, TaskMode mode, TaskPriority priority, TaskHandler handler,
              TaskLambda block, Object tag) {
        this.scheduler = scheduler;
        this.timeout = timeout;
        this.mode = mode;
        this.priority = priority;
        this.handler = handler;
        this.block = block;
        this.tag = tag;
    }
}
