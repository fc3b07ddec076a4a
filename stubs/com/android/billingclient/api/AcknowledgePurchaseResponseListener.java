/*
 * Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener of the Google Play Billing Library.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
