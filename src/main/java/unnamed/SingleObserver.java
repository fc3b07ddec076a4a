/*
 * Receives a subscription handle, then either one value or an error.
 */
package unnamed;

public interface SingleObserver {
    void onSubscribe(Cancelable cancelable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
