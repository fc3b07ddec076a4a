/*
 * Written for the build (the first commit lacks it): the main-thread end of the house text-ads
 * fetch (ServiceCallbackHandler kind 12), which runs the caller's callback (RecordRouteCallback 11
 * gives SwitchRunnable 23: cache the ads, show them in the drawer) once the ads are in (kind 0) or
 * the fetch failed (kind 1).
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final Runnable callback;
    public final int kind;

    public CallbackRunnable(Runnable callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.run();
    }
}
