/*
 * Stand-in for Crashlytics' CrashlyticsController: logs the app-exception event and holds the
 * reporting coordinator and background worker that send reports.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CrashReportHandler {
    public static final ReportFileFilter reportFilter = new ReportFileFilter();
    public final ReportingCoordinator reportingCoordinator = new ReportingCoordinator();
    public final BackgroundWorker backgroundWorker;

    public CrashReportHandler(BackgroundWorker backgroundWorker) {
        this.backgroundWorker = backgroundWorker;
    }

    public Task logAppExceptionEvent() {
        TaskCompletionSource source = new TaskCompletionSource();
        backgroundWorker.executor.execute(() -> source.setResult(null));
        return source.getTask();
    }
}
