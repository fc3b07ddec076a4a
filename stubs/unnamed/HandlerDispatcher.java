/*
 * Stand-in for kotlinx.coroutines' HandlerContext (internal to kotlinx-coroutines-android): the handler
 * it posts to; SwitchCallback 4 removes a cancelled block from it.
 */
package unnamed;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
