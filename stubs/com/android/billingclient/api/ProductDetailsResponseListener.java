/*
 * Stand-in for com.android.billingclient.api.ProductDetailsResponseListener of the Google Play Billing Library (8.x
 * form, with a QueryProductDetailsResult).
 */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
