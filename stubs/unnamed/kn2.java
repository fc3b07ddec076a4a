/*
 * Stand-in for the R8-merged runnable (name kn2) of the Play Billing reconnect: kind 24 hands the
 * setup result to the client's listener (ServiceCallbackHandler's dt).
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public final class kn2 implements Runnable {
    private final int kind;
    private final Object owner;
    private final Object value;

    public kn2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 24) ((dt) ((ServiceCallbackHandler) owner).holder).B.onBillingSetupFinished((BillingResult) value);
    }
}
