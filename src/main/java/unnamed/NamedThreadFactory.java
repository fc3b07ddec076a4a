package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A {@link ThreadFactory} that names each thread with a prefix and a serial number.
 */
public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    /**
     * @param namePrefix prefix used for the name of each thread
     */
    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The runnable is wrapped before the thread is made. The wrapper receives this factory,
        // which holds priority and threadPolicy.
        DispatchRunnable2 wrappedRunnable = new DispatchRunnable2(18, this, r);
        Thread thread = defaultFactory.newThread(wrappedRunnable);
        // Numbers count from 0 for each factory and never repeat across threads, e.g. "Pool Thread
        // #0", then "Pool Thread #1".
        thread.setName(namePrefix + " Thread #" + threadCount.getAndIncrement());
        return thread;
    }
}
