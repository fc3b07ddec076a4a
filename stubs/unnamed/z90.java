/*
 * Stand-in for the R8-named thread factory of MiscUtils.createThreadPool (z90): numbered threads, daemon
 * or not.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class z90 implements ThreadFactory {
    public final boolean daemon;
    private final AtomicInteger count = new AtomicInteger();

    public z90(boolean daemon) {
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "pool-thread-" + count.incrementAndGet());
        thread.setDaemon(daemon);
        return thread;
    }
}
