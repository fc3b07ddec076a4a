/*
 * Subscriber that passes each item to a consumer and keeps its subscription as its own
 * AtomicReference value. Once the value is CANCELLED, items are ignored and errors go unwrapped to
 * CollectionUtils.reportError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber extends AtomicReference implements ItemSubscriber, s74, mw0 {

    public final ItemConsumer consumer;

    public CallbackSubscriber(ItemConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(Object item) {
        // Items that arrive after completion, error or cancel are dropped. If the consumer throws,
        // the stored subscription is cancelled before the error is routed to onError.
        if (get() != u74.CANCELLED) {
            try {
                consumer.accept(item);
            } catch (Throwable t) {
                RouteUtils.rethrowFatal(t);
                ((s74) get()).cancel();
                onError(t);
            }

        }
    }

    @Override
    public void onSubscribe(s74 subscription) {
        // The hook runs only if u74.b accepted this subscription. If the hook throws, the
        // subscription is cancelled and the error goes through onError.
        if (u74.b(this, subscription)) {
            try {
                OnSubscribeHook.INSTANCE.accept(this);
            } catch (Throwable t) {
                RouteUtils.rethrowFatal(t);
                subscription.cancel();
                onError(t);
            }

        }
    }

    @Override
    public void cancel() {
        d();
    }

    @Override
    public void d() {
        u74.a(this);
    }

    @Override
    public void e(long n) {
        ((s74) get()).e(n);
    }

    @Override
    public void onComplete() {
        // Completion only marks the reference CANCELLED; nothing is reported or forwarded.
        if (get() != u74.CANCELLED) {
            lazySet(u74.CANCELLED);
        }

    }

    @Override
    public void onError(Throwable t) {
        // The first terminal error is reported wrapped in WrappedError. If reporting it throws,
        // the original and the reporting failure are reported together as a CompositeError. An
        // error that arrives after termination is reported as is.
        if (get() != u74.CANCELLED) {
            lazySet(u74.CANCELLED);

            try {
                CollectionUtils.reportError(new WrappedError(t));
            } catch (Throwable inner) {
                RouteUtils.rethrowFatal(inner);
                CollectionUtils.reportError(new CompositeError(t, inner));
            }
        } else {
            CollectionUtils.reportError(t);
        }
    }
}
