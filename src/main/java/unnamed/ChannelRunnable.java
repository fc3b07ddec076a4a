/*
 * Runs a deferred channel action: 0 and 1 call applyState with true or false, and any other value
 * forces shutdown of the owning channel.
 */
package unnamed;

/**
 * Runs one of three channel actions, selected by {@code action}.
 */
public final class ChannelRunnable implements Runnable {
    public final ChannelTask target;
    public final int action;

    public ChannelRunnable(ChannelTask target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        ChannelTask target = this.target;
        switch (action) {
            case 0:
                target.applyState(true);
                return;
            case 1:
                target.applyState(false);
                return;
            default:
                // The owner must already be shut down, or the state check fails.
                // shutdownNowRequested is set before resolving and attempting termination.
                ManagedChannelCore channel = (ManagedChannelCore) target.owner;
                DatabaseUtils.checkState("Channel must have been shut down", channel.shutdown.get());
                channel.shutdownNowRequested = true;
                channel.shutdownResolver(false);
                channel.maybeTerminate();
                return;
        }
    }
}
