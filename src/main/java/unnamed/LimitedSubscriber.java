/*
 * Passes a stream through to a downstream subscriber and completes with the first item that
 * arrives while remaining is zero, cancelling upstream at that point. After the first terminal
 * signal, the done flag turns later signals into no-ops, except errors, which go to the global
 * reporter.
 */
package unnamed;

public final class LimitedSubscriber extends AbstractSubscriber implements ItemSubscriber {
    public boolean done;
    public long remaining;
    public UpstreamSubscription upstream;

    public LimitedSubscriber(ItemSubscriber downstream) {
        super(downstream);
    }

    @Override
    public void onSubscribe(UpstreamSubscription subscription) {
        if (SubscriptionValidator.validate(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
            // Requests without bound, because this subscriber itself decides when to stop by
            // cancelling.
            subscription.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void onNext(Object obj) {
        if (this.done) {
            return;
        }
        long j = this.remaining;
        if (j != 0) {
            this.remaining = j + 1;
            return;
        }
        this.done = true;
        // Cancels before completing, so upstream stops emitting while the value is handed
        // downstream.
        this.upstream.cancel();
        complete(obj);
    }

    @Override
    public void onError(Throwable th) {
        if (this.done) {
            CommonHelpers.reportError(th);
            return;
        }
        this.done = true;
        this.downstream.onError(th);
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void cancel() {
        set(4);
        this.value = null;
        this.upstream.cancel();
    }
}
