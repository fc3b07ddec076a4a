/*
 * Reads two system properties once, at class load, to decide whether a shared purge task runs and
 * how often, then starts it on a one-thread scheduled executor kept in purgeExecutor. Nothing is
 * scheduled when purging is disabled.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public abstract class PurgeScheduler {
    public static final boolean purgeEnabled;
    public static final int purgePeriodSeconds;
    public static final AtomicReference purgeExecutor = new AtomicReference<>();

    public static final ConcurrentHashMap poolRegistry = new ConcurrentHashMap<>();

    static {
        boolean enabled;
        try {
            // An absent property enables purging; any value other than exactly "true", such as
            // "TRUE" or "false", disables it, and a failure reading it keeps it enabled.
            String property = System.getProperty("rx2.purge-enabled");
            if (property != null) {
                enabled = "true".equals(property);
            } else {
                enabled = true;
            }
        } catch (Throwable e) {
            enabled = true;
        }
        purgeEnabled = enabled;

        int period;
        if (enabled) {
            try {
                // A value such as "5" gives a 5-second period; a non-numeric value makes parseInt
                // throw and falls back to 1 second.
                String purgePeriodSecondsStr = System.getProperty("rx2.purge-period-seconds");
                if (purgePeriodSecondsStr != null) {
                    period = Integer.parseInt(purgePeriodSecondsStr);
                } else {
                    period = 1;
                }
            } catch (Throwable e) {
                period = 1;
            }
        } else {
            period = 1;
        }
        purgePeriodSeconds = period;

        if (purgeEnabled) {
            // Install a single shared purge executor; a thread that loses the race shuts its own down.
            install:
            while (true) {
                ScheduledExecutorService current = (ScheduledExecutorService) purgeExecutor.get();
                if (current != null) {
                    break;
                }

                ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, new NamedThreadFactory("RxSchedulerPurge"));
                // Retries the swap while the reference is still null; once another executor is
                // stored, the loop ends, this one is shut down, and the outer loop then finds the
                // stored one and stops.
                do {
                    if (purgeExecutor.compareAndSet(current, scheduledExecutorService)) {
                        PurgeTask purgeTask = new PurgeTask(4);
                        long delay = purgePeriodSeconds;
                        // The first run waits one full period as well, so with the default of 1
                        // the first purge happens after 1 second.
                        scheduledExecutorService.scheduleAtFixedRate(purgeTask, delay, delay, TimeUnit.SECONDS);
                        break install;
                    }
                } while (purgeExecutor.get() == current);

                scheduledExecutorService.shutdownNow();
            }
        }
    }
}
