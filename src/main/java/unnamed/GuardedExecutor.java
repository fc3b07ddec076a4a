/*
 * Wraps an executor in one of three modes fixed by the constructor. Modes 0 and 2 forward to the
 * given delegate and hand a RejectedExecutionException to the target instead of throwing it. Mode
 * 0 hands it to onRejected and mode 2 to setException. Mode 1 takes its delegate from the target's
 * object pool on the first execute and reuses it for every later command.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class GuardedExecutor implements Executor {
    public final Object target;
    public final int mode;
    /**
     * In mode 1 this stays null until the first execute fills it; the other constructors set it
     * directly.
     */
    public Executor delegate;

    public GuardedExecutor(CallExecutor callExecutor, Executor cachedExecutor) {
        this.mode = 0;
        this.delegate = cachedExecutor;
        this.target = callExecutor;
    }

    /**
     * Leaves delegate null, so the executor is obtained from the pool on first use rather than at
     * construction.
     */
    public GuardedExecutor(AuthListener pool) {
        this.mode = 1;
        DatabaseExecutor.checkNotNull(pool, "executorPool");
        this.target = pool;
    }

    public GuardedExecutor(Executor executor, SettableTask taskExecutionException) {
        this.mode = 2;
        this.delegate = executor;
        this.target = taskExecutionException;
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 1:
                Executor executor;
                // Checking and filling delegate under this object's lock gives concurrent first
                // calls the same pooled executor. The command itself is executed after the lock is
                // released.
                synchronized (this) {
                    executor = delegate;
                    if (executor == null) {
                        executor = (Executor) ObjectPools.getObject((ObjectPool) ((AuthListener) target).objectPool);
                        DatabaseExecutor.checkNotNullFormat(executor, delegate, "%s.getObject()");
                        delegate = executor;
                    }
                }
                executor.execute(command);
                return;
            case 2:
                try {
                    delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    ((SettableTask) target).setException(e);
                    return;
                }
            // Mode 0 lands here. A rejected command is reported to the CallExecutor and not thrown
            // to the caller.
            default:
                try {
                    delegate.execute(command);
                    return;
                } catch (RejectedExecutionException e) {
                    ((CallExecutor) target).onRejected(e);
                    return;
                }
        }
    }
}
