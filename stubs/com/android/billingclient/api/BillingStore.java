/*
 * Part of the stand-in for the Google Play Billing Library: the store behind the stand-in BillingClient.
 * - Catalog: a product is known when the setting (system property) "standin.billing.price.<productId>" gives its
 *   formatted price; its type is the one the app asks with. Unknown products come back as unfetched.
 * - Purchases: none. The store answers unpaid, and a purchase flow ends without buying (USER_CANCELED). Only code
 *   among the tests, in this package, may set products as paid (setPaid); paid products come back as purchased
 *   and acknowledged purchases, and a flow for one ends with ITEM_ALREADY_OWNED.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BillingStore {
    static final String PRICE_SETTING = "standin.billing.price.";

    /** productId → productType of the products set as paid */
    private static final Map<String, String> PAID = new LinkedHashMap<>();

    private BillingStore() {
    }

    /** For test code only: sets these products (all of one type, "subs" or "inapp") as paid. */
    static synchronized void setPaid(String productType, String... productIds) {
        for (String id : productIds) PAID.put(id, productType);
    }

    /** For test code only: back to unpaid. */
    static synchronized void clearPaid() {
        PAID.clear();
    }

    static String price(String productId) {
        String price = System.getProperty(PRICE_SETTING + productId);
        return price == null || price.isEmpty() ? null : price;
    }

    static synchronized boolean isPaid(String productId) {
        return PAID.containsKey(productId);
    }

    static String token(String productId) {
        return "standin-token:" + productId;
    }

    static synchronized List<Purchase> purchases(String packageName, String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Map.Entry<String, String> paid : PAID.entrySet()) {
            if (!paid.getValue().equals(productType)) continue;
            try {
                purchases.add(new Purchase(new JSONObject()
                        .put("orderId", "GPA.standin." + paid.getKey())
                        .put("packageName", packageName)
                        .put("productId", paid.getKey())
                        .put("purchaseTime", 0L)
                        .put("purchaseState", 0)
                        .put("purchaseToken", token(paid.getKey()))
                        .put("quantity", 1)
                        .put("autoRenewing", "subs".equals(productType))
                        .put("acknowledged", true)
                        .toString(), ""));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return purchases;
    }
}
