/*
 * A Single that always emits a fixed value. Each subscriber synchronously gets a no-op disposable
 * and then the stored value, and call returns that same value without subscribing.
 */
package unnamed;

public final class ConstantSingle extends AsyncSingle implements ScalarValue {
    public final Object value;

    public ConstantSingle(Object value) {
        this.value = value;
    }

    @Override
    public final void subscribeActual(SingleResultObserver observer) {
        observer.onSubscribe(NoopDisposable.INSTANCE);
        observer.onSuccess(value);
    }

    @Override
    public final Object call() {
        return this.value;
    }
}
