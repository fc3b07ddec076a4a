/*
 * Stand-in for Cronet's Java URL request as a callback dispatcher: runs each callback it is given,
 * named, on its executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class Session {
    public final Executor executor;

    public Session(Executor executor) {
        this.executor = executor;
    }

    public void dispatch(Runnable callback, String name) {
        executor.execute(callback);
    }
}
