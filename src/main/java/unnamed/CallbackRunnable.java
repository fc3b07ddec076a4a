/*
 * Written for the build (the first commit lacks it): the main-thread end of the house text-ads
 * fetch (ServiceCallbackHandler kind 12), which runs the caller's callback once the ads are in
 * (kind 0) or the fetch failed (kind 1).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    public CallbackRunnable(Function0 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.invoke();
    }
}
