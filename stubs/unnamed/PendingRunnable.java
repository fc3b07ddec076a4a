/*
 * Stand-in for the block a HandlerDispatcher posted (kotlinx.coroutines' resume-on-handler runnable).
 */
package unnamed;

public final class PendingRunnable implements Runnable {
    public final Runnable block;

    public PendingRunnable(Runnable block) {
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
