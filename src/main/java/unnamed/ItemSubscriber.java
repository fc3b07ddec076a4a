/*
 * Callback contract for a stream: the subscription handshake, then items, errors and completion.
 */
package unnamed;

public interface ItemSubscriber {
    void onSubscribe(UpstreamSubscription s);

    void onNext(Object t);

    void onError(Throwable error);

    void onComplete();
}
