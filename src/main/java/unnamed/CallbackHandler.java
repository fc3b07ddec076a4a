/*
 * Written for the build: what a data binding with click callbacks implements, so that its
 * CallbackClickListeners hand each click back with the listener's callback id.
 */
package unnamed;

public interface CallbackHandler {
    void handleCallback(int id);
}
