/*
 * Treats CancellationError as ignorable and, for any other throwable, returns whatever cancelWith
 * reports for it.
 */
package unnamed;

public final class IgnorableErrorPolicy extends ScopedJob {
    public IgnorableErrorPolicy(SuspendContinuation continuation, ExecutionContext context) {
        super(continuation, context);
    }

    @Override
    public final boolean shouldIgnore(Throwable th) {
        if (th instanceof CancellationError) {
            return true;
        }
        return cancelWith(th);
    }
}
