/*
 * Stand-in name for kotlinx.coroutines.sync.MutexImpl (the ad SDK's store and registry locks, read by
 * the merged BackupTaskContinuation): a real kotlinx Mutex, locked with the caller's continuation
 * (COROUTINE_SUSPENDED while it waits) and unlocked by owner.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class SuspendLockImpl implements SuspendLock {
    private final Mutex mutex = MutexKt.Mutex(false);

    @Override
    public Object lock(Continuation<?> continuation) {
        @SuppressWarnings("unchecked")
        Continuation<? super Unit> waiting = (Continuation<? super Unit>) continuation;
        return mutex.lock(null, waiting);
    }

    @Override
    public void unlock(Object owner) {
        mutex.unlock(owner);
    }
}
