/*
 * Declares four void callbacks with no arguments: prepare, finish, stop and reset. No call order
 * is set here.
 */
package unnamed;

public interface RouteCallbacks {
    void onPrepare();

    void onFinish();

    void onStop();

    void onReset();
}
