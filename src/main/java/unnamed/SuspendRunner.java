/*
 * Job that creates a coroutine for block when it is constructed and starts it only when runBody is
 * called, by resuming the intercepted continuation with Unit. If starting throws, the failure is
 * unwrapped from a DispatchFailure, passed to this job through resumeWith, and then rethrown
 * unchecked.
 */
package unnamed;

public final class SuspendRunner extends Job {
    public final Continuation2 scope;

    public SuspendRunner(CoroutineContext context, Function2 block) {
        super(context, false);
        scope = BaseDelegate.createCoroutine(this, this, block);
    }

    @Override
    public final void runBody() {
        try {
            Continuation2 scope = this.scope;
            try {
                ResumeHelper.resumeCancellableWith(BaseDelegate.intercepted(scope), Unit.INSTANCE);
                return;
            } catch (Throwable failure) {
                Throwable cause = failure;
                // Unwrap the original exception thrown during dispatch
                if (cause instanceof DispatchFailure) {
                    cause = ((DispatchFailure) cause).original;
                }
                // The job is resumed with the same cause the caller sees, before that cause is
                // rethrown.
                resumeWith(new Failure(cause));
                throw cause;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, including a checked one, escape runBody, which
            // declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
