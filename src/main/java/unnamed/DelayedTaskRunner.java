/*
 * Schedules runnables after a delay and cancels all pending ones at once.
 */
package unnamed;

public interface DelayedTaskRunner {
    void postDelayed(Runnable runnable, long delay);

    void cancelAll();
}
