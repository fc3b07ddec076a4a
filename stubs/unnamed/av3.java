/*
 * Stand-in for the R8-merged runnable (name av3) of the Play Billing reconnect: kind 11 tells the
 * client's listener (ServiceCallbackHandler's dt) that the service is disconnected.
 */
package unnamed;

public final class av3 implements Runnable {
    private final Object owner;
    private final int kind;

    public av3(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) ((dt) ((ServiceCallbackHandler) owner).holder).B.onBillingServiceDisconnected();
    }
}
