/*
 * Maps each upstream item to a completion source, subscribes an inner observer to each, and
 * signals downstream once upstream has finished and the pending count reaches zero. The inherited
 * AtomicInteger is that count: 1 for the upstream plus one for each inner source created. Errors
 * are gathered in the ErrorHolder, and the first accepted error cancels everything and is
 * delivered at once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class FlatMapMainSubscriber extends AtomicInteger implements Cancelable, EventObserver {
    
    public final CompletionObserver downstream;
    public final Mapper mapper;
    public final ErrorHolder errors = new ErrorHolder();
    public final CancelableGroup innerSubscriber = new CancelableGroup(0);
    public Cancelable upstream;
    public volatile boolean done;
    
    public FlatMapMainSubscriber(CompletionObserver downstream, Mapper mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        // lazySet(1) counts the upstream itself before any item arrives, so an upstream that
        // completes with no items drops it straight to 0 in onComplete.
        lazySet(1);
    }
    
    // This comes from upstream
    @Override
    public final void onSubscribe(Cancelable upstream) {
        if (CancelableHelper.validate(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }
    }
    
    // This comes from upstream
    @Override
    public final void onNext(Object obj) {
        CompletionSource source;
        try {
            source = (CompletionSource) this.mapper.apply(obj);
        } catch (Throwable error) {
            CloseUtils.rethrowFatal(error);
            this.upstream.cancel();
            onError(error);
            return;
        }
        // Each mapped source adds one to the count before subscribing; if done is already set or
        // the group refuses the add, the source is never subscribed.
        getAndIncrement();
        InnerObserver inner = new InnerObserver(this, 2);
        if (!this.done && this.innerSubscriber.add(inner)) {
            source.subscribe(inner);
        }
    }
    
    // This comes from outside
    @Override
    public final void cancel() {
        this.done = true;
        this.upstream.cancel();
        this.innerSubscriber.cancel();
    }
    
    @Override
    public final void onError(Throwable error) {
        ErrorHolder errors = this.errors;
        errors.getClass();
        // When tryAdd refuses the error, it goes to the global reporter and nothing else happens.
        if (!ErrorCollector.tryAdd(errors, error)) {
            CollectionUtils.reportError(error);
            return;
        }
        cancel();
        // getAndSet(0) lets only one path deliver the terminal error; a later onComplete
        // decrements to -1 rather than 0, so downstream is not signalled twice.
        if (getAndSet(0) > 0) {
            Throwable terminal = ErrorCollector.terminate(errors);
            this.downstream.onError(terminal);
        }
    }
    
    // This comes from upstream
    @Override
    public final void onComplete() {
        if (decrementAndGet() == 0) {
            ErrorHolder errors = this.errors;
            errors.getClass();
            Throwable terminal = ErrorCollector.terminate(errors);
            CompletionObserver downstream = this.downstream;
            if (terminal != null) {
                downstream.onError(terminal);
            } else {
                downstream.onComplete();
            }
        }
    }
}
