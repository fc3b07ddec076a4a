/*
 * Stand-in for com.android.billingclient.api.SkuDetails of the Google Play Billing Library (the old product details,
 * named only by SkuDetailsResponseListener). The stand-in store never makes one.
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private SkuDetails() {
    }
}
