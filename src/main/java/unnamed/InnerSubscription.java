/*
 * Keeps one subscriber's outstanding demand in the inherited AtomicLong, where Long.MIN_VALUE
 * marks cancelled and Long.MAX_VALUE means unbounded. request adds demand and cancel writes the
 * marker, and both then ask the parent coordinator to drain when one is attached.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** Inner subscription that tracks the outstanding request count for one subscriber. */
public final class InnerSubscription extends AtomicLong implements DemandSubscription {
    public final ItemSubscriber subscriber;
    public volatile SubscriptionCoordinator parent;
    public long produced;

    public InnerSubscription(ItemSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void cancel() {
        // The plain read skips a write when already cancelled, and getAndSet lets only the first
        // caller remove this from the parent.
        if (get() == Long.MIN_VALUE) return;
        if (getAndSet(Long.MIN_VALUE) != Long.MIN_VALUE) {
            SubscriptionCoordinator parent = this.parent;
            if (parent != null) {
                parent.remove(this);
                parent.drain();
            }
        }
    }

    @Override
    public final void request(long n) {
        if (!RequestChecks.validate(n)) return;
        long r;
        do {
            r = get();
            // Cancelled or unbounded demand is left as it is, but the parent still drains below.
            if (r == Long.MIN_VALUE || r == Long.MAX_VALUE) break;
        } while (!compareAndSet(r, RouteFileUtils.saturatedAdd(r, n)));
        SubscriptionCoordinator parent = this.parent;
        // parent may still be unset; then only the count changes.
        if (parent != null) {
            parent.drain();
        }
    }
}
