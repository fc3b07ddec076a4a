/*
 * Stand-in for Crashlytics' crash-time task (TypedHolder 15): the controller that sends the reports.
 */
package unnamed;

public final class PendingCrashTask {
    public final CrashReportHandler controller;

    public PendingCrashTask(CrashReportHandler controller) {
        this.controller = controller;
    }
}
