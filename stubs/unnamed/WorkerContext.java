/*
 * Stand-in for datatransport's uploader job context: the transport context it uploads for.
 */
package unnamed;

public final class WorkerContext {
    public final Object factory;

    public WorkerContext(Object factory) {
        this.factory = factory;
    }
}
