/*
 * Stand-in for WorkManager's cancel of one work spec (CancelWorkRunnable's cancel, which the
 * library keeps private), named so by DispatchRunnable2 cases 10 and 11: it cancels the work of
 * that id through WorkManagerImpl's public cancelWorkById.
 */
package unnamed;

import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

public final class WorkCanceller {
    private WorkCanceller() {
    }

    public static void cancelWork(WorkManagerImpl workManager, String workSpecId) {
        workManager.cancelWorkById(UUID.fromString(workSpecId));
    }
}
