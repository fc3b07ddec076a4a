/*
 * Serializes work in one of two modes chosen by the constructor. Mode 0 links each posted or
 * submitted job to the previous Task on the executor service, under a lock on the tasks object, so
 * jobs run one after another, while plain execute just hands the command to the service. Mode 1
 * puts runnables in a lock-free queue and drains them on whichever thread claims the state
 * reference, and sends failures to the uncaught-exception handler.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor implements Executor {
    public final int mode;
    public Object state;
    public final Object tasks;
    public final Object delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.mode = 0;
        this.tasks = new Object();
        // A completed empty task starts the chain, so the first job can begin at once.
        this.state = Tasks.forResult(null);
        this.delegate = delegate;
    }

    public SerialExecutor(Thread.UncaughtExceptionHandler h) {
        this.mode = 1;
        this.tasks = new ConcurrentLinkedQueue();
        this.state = new AtomicReference();
        this.delegate = h;
    }

    public void drainTasks() {
        ConcurrentLinkedQueue d = (ConcurrentLinkedQueue) this.tasks;
        AtomicReference e = (AtomicReference) this.state;
        do {
            Thread currentThread = Thread.currentThread();
            // Claims the drain by swapping null for this thread; if another thread already holds
            // it, the queued task is left for that thread to run.
            while (!e.compareAndSet(null, currentThread)) {
                if (e.get() != null) {
                    return;
                }
            }
            try {
                while (true) {
                    Runnable runnable = (Runnable) d.poll();
                    if (runnable == null) {
                        break;
                    }
                    try {
                        runnable.run();
                    } catch (Throwable th) {
                        ((Thread.UncaughtExceptionHandler) this.delegate).uncaughtException(Thread.currentThread(), th);
                    }
                }
            } finally {
                // Releases ownership even if the handler throws, and the outer loop then checks
                // again for tasks added after the last poll but before the release.
                e.set(null);
            }
        } while (!d.isEmpty());
    }

    public void enqueue(Runnable r) {
        ConcurrentLinkedQueue d = (ConcurrentLinkedQueue) this.tasks;
        DatabaseExecutor.checkNotNull(r, "runnable is null");
        d.add(r);
    }

    @Override
    public void execute(Runnable command) {
        switch (mode) {
            case 0:
                ((ExecutorService) this.delegate).execute(command);
                return;
            default:
                enqueue(command);
                drainTasks();
                return;
        }
    }

    public ScheduledHandle schedule(Runnable callback, long delayMs, TimeUnit unit, ScheduledExecutorService scheduler) {
        TaskWrapper l = new TaskWrapper(callback);
        ScheduledFuture schedule = scheduler.schedule(new CallbackAdapter(this, l, callback, 11), delayMs, unit);
        return new ScheduledHandle(l, schedule);
    }

    public void checkOnSyncContext() {
        // Meaningful only in mode 1, where it passes only while the current thread holds the
        // drain.
        DatabaseExecutor.checkState("Not called from the SynchronizationContext", Thread.currentThread() == ((AtomicReference) this.state).get());
    }

    public Task post(Runnable runnable) {
        Task continueWithTask;
        synchronized (this.tasks) {
            // Each job waits for the previous Task to finish and becomes the new tail, so jobs run
            // in the order they were submitted.
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, new ResultMapper(runnable, 8));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }

    public Task submit(Callable callable) {
        Task continueWithTask;
        synchronized (this.tasks) {
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, new ResultMapper(callable, 7));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }
}
