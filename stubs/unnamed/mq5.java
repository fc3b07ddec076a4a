/*
 * Stand-in for the Play Billing library's fixed results (R8 name mq5): j is the "service
 * disconnected" result (code -1).
 */
package unnamed;

import com.android.billingclient.api.BillingResult;

public final class mq5 {
    private mq5() {
    }

    public static final BillingResult j = BillingResult.newBuilder().setResponseCode(-1)
            .setDebugMessage("Service connection is disconnected.").build();
}
