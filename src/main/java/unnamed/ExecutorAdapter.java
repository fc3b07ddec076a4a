/*
 * Sends each command to one destination, fixed by the kind chosen at construction: the shared
 * disk-IO executor, nowhere, the calling thread, or one of two other dispatch calls.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class ExecutorAdapter implements Executor {
    public final int kind;

    public ExecutorAdapter(int kind) {
        this.kind = kind;
    }

    private final void discard(Runnable command) {
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {
            case 0:
                AppTaskExecutor.getInstance().delegate.diskIo.execute(command);
                break;
            case 1:
                // Commands are dropped in this mode
                break;
            case 2:
                // Runs on the caller's thread, so the command finishes before execute returns.
                command.run();
                break;
            case 3:
                Proxy.a(command);
                break;
            default:
                yads.h94.a(command);
        }
    }
}
