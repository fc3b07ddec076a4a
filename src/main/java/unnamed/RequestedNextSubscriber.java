/*
 * Adds only onNext to EmitterBase and relies on it for the downstream, the cancellation state and
 * the atomic request count.
 */
package unnamed;

/** Emitter that forwards non-null items downstream and decrements the outstanding request count. */
public final class RequestedNextSubscriber extends EmitterBase {

    @Override
    public final void onNext(Object value) {
        // Items that arrive after cancellation are dropped without an error.
        if (this.cancellation.isCancelled()) return;
        if (value != null) {
            this.downstream.onNext(value);
            long r;
            do {
                r = get();
                // At zero the item has already been sent, and the count stays at zero instead of
                // going negative.
                if (r == 0L) return;
            } while (!compareAndSet(r, r - 1L));
        } else {
            this.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        }
    }

    public RequestedNextSubscriber(ItemSubscriber actual) {
        super(actual);
    }
}
