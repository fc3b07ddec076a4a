/*
 * Stand-in for com.android.billingclient.api.UnfetchedProduct of the Google Play Billing Library (8.x): a product
 * asked for that the store does not know.
 */
package com.android.billingclient.api;

public final class UnfetchedProduct {
    private final String productId;
    private final String productType;

    UnfetchedProduct(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    @Override
    public String toString() {
        return "UnfetchedProduct{productId='" + productId + "', productType='" + productType + "'}";
    }
}
