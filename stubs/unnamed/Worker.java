/*
 * Stand-in for datatransport's upload worker (SwitchRunnable 20): its context.
 */
package unnamed;

public final class Worker {
    public final WorkerContext context;

    public Worker(WorkerContext context) {
        this.context = context;
    }
}
