/*
 * Stand-in for Crashlytics' background-worker executor: runs tasks on the executor it wraps.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class WorkerExecutor implements Executor {
    public final Executor delegate;

    public WorkerExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
