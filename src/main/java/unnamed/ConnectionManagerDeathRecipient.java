package unnamed;

import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

/**
 * When the service binder dies, this logs at INFO level if the tag allows it. It then empties the
 * manager's pending task list while holding that list's lock, so queued work is dropped, and posts
 * a ConnectionResetTask with code 1 to the manager.
 */
public final class ConnectionManagerDeathRecipient implements IBinder.DeathRecipient {

    public final ServiceConnectionManager manager;

    public ConnectionManagerDeathRecipient(ServiceConnectionManager serviceConnectionManager) {
        this.manager = serviceConnectionManager;
    }

    @Override
    public final void binderDied() {
        ServiceConnectionManager manager = this.manager;
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Binder has died: ".concat((String) manager.serviceName));
        }
        ArrayList pendingTasks = (ArrayList) manager.pendingTasks;
        synchronized (pendingTasks) {
            pendingTasks.clear();
        }
        manager.post(new ConnectionResetTask(manager, 1));
    }
}
