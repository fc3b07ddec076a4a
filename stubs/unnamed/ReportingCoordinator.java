/*
 * Stand-in for Crashlytics' SessionReportingCoordinator: sends the stored reports on the executor;
 * this stand-in has no transport, so sending is a finished task once the executor ran it.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class ReportingCoordinator {
    public Task sendReports(String sessionId, Executor executor) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> source.setResult(null));
        return source.getTask();
    }
}
