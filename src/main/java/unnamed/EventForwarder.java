/*
 * Posts listener callbacks for events and state changes to the handler's thread as queued tasks;
 * with a null handler, both notify methods drop the notification.
 */
package unnamed;

import android.os.Handler;

public final class EventForwarder {
    public final Handler handler;

    public final EventListener listener;

    public EventForwarder(Handler handler, EventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void notifyEvent(EventPayload asset) {
        synchronized (asset) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new CallbackTask(6, this, asset));
        }
    }

    public void notifyState(StateChange stateChange) {
        Handler handler = this.handler;
        // Nothing runs inline: the task runs later on the handler's thread, after this method has
        // returned.
        if (handler != null) {
            handler.post(new StateCallbackTask(1, this, stateChange));
        }
    }
}
