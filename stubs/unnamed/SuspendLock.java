/*
 * Stand-in name for kotlinx.coroutines.sync.Mutex as compiled coroutine bodies call it (the ad SDK's
 * offline ping database lock, read by the merged BackupTaskContinuation): lock with the caller's
 * continuation, unlock with an owner. SuspendLockImpl holds a real kotlinx Mutex.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendLock {
    Object lock(Continuation<?> continuation);

    void unlock(Object owner);
}
