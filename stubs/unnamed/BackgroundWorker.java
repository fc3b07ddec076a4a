/*
 * Stand-in for Crashlytics' CrashlyticsBackgroundWorker: its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundWorker {
    public final Executor executor;

    public BackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
