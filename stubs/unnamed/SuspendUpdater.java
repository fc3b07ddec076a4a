/*
 * Stand-in for the ad SDK's suspending store update (R8-merged, invented name; no registry serves the
 * SDK), which the merged BackupTaskContinuation calls with the caller's continuation. The stand-in store
 * keeps the last value it was given and answers it at once.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class SuspendUpdater {
    private Object value;

    public Object update(Object newValue, Continuation<?> continuation) {
        value = newValue;
        return value;
    }
}
