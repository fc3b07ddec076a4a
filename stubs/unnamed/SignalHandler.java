/*
 * Stand-in for the Mobile Ads SDK's signal handler (R8-merged, invented name): handles a signal for
 * a target and key, answering through the callback. The stand-in SDK has none.
 */
package unnamed;

public interface SignalHandler {
    void handle(Object target, Object key, Object signal, Object callback);
}
