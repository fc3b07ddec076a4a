/*
 * Keeps at most one pending backoff run of a DNS resolution task on an event loop, taking each
 * delay from a lazily created ticker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Schedules DNS resolution backoffs.
 */
public final class DnsBackoffScheduler {
    public static final Logger LOGGER = Logger.getLogger(DnsBackoffScheduler.class.getName());

    public final Executor2 executor;
    public final EventLoop eventLoop;
    public ServiceCallbackHandler pendingBackoff;
    public Ticker ticker;
    private final TickerFactory factory;

    public DnsBackoffScheduler(TickerFactory factory, Executor2 executor, EventLoop eventLoop) {
        this.factory = factory;
        this.executor = executor;
        this.eventLoop = eventLoop;
    }

    /** Schedules {@code resolver} after the next backoff delay unless a backoff is already pending. */
    public final void scheduleBackoff(DnsName resolver) {
        EventLoop eventLoop = this.eventLoop;
        // Must be called from the event loop's context, since the ticker and pendingBackoff fields
        // are read and written here without locking.
        eventLoop.checkInContext();
        Ticker ticker1 = this.ticker;
        // The ticker is made on first use and kept, so later calls take their delays from the same
        // ticker.
        if (ticker1 == null) {
            ticker1 = this.factory.newTicker();
            this.ticker = ticker1;
        }

        // A previous task that is cancelled or already done no longer blocks scheduling a new one.
        if (pendingBackoff != null) {
            ScheduledTask pendingBackoffTask  = (ScheduledTask) pendingBackoff.target;
            if (!pendingBackoffTask.cancelled && !pendingBackoffTask.done) {
                // The task is still pending.
                return;
            }
        }

        long backoffDelayNanos = ticker1.nextDelayNanos();
        this.pendingBackoff = eventLoop.schedule(resolver, backoffDelayNanos, TimeUnit.NANOSECONDS, this.executor);
        LOGGER.log(Level.FINE, "Scheduling DNS resolution backoff for {0}ns", backoffDelayNanos);
    }
}
