/*
 * Stand-in for a Mobile Ads SDK internal (reached only through the fields cd3.l and cd3.m) that
 * routes one kind of signal for a target and key, answering through the callback.
 */
package unnamed;

public interface SignalRouter {
    void a(Object target, Object key, Object signal, Object callback);
}
