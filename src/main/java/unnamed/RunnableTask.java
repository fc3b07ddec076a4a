/*
 * Base for tasks whose run() switches on kind. Kind 0 treats target as a SinkWriter, checks that
 * its sink exists, and sends any Exception from performWrite, or a missing sink, to the writer's
 * exception handler. Every other kind treats target as a ScopedContext, attaches it, runs
 * performCleanup and then restores the context that was attached before. Subclasses implement both
 * hooks, but each instance calls only one of them.
 */
package unnamed;

import java.io.IOException;

// Runs a write to the sink (kind 0) or work inside an attached context (any other kind).
public abstract class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SinkWriter writer = (SinkWriter) target;
                try {
                    if (writer.sink == null) {
                        // A missing sink is reported through the same handler as a failed write
                        // instead of being thrown to the caller.
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    this.performWrite();
                } catch (Exception e) {
                    writer.exceptionHandler.onException(e);
                }
                break;
            }
            default: {
                ScopedContext context = (ScopedContext) target;
                ScopedContext previous = context.attach();
                try {
                    this.performCleanup();
                } finally {
                    // Runs in finally, so the previous context comes back even when performCleanup
                    // throws; that exception is not caught and still reaches the caller.
                    context.detach(previous);
                }
                break;
            }
        }
    }

    public abstract void performWrite();

    public abstract void performCleanup();
}
