// The billing code's names for library classes (the purchase code is left as it is), joined to the
// real classes, and the map-type sheet's listener type.
package unnamed

typealias PlayBillingClient = com.android.billingclient.api.BillingClient
typealias PurchaseUpdateListener = com.android.billingclient.api.PurchasesUpdatedListener
typealias BillingStarter = com.android.billingclient.api.BillingClientStateListener
typealias ProductDetailsListener = com.android.billingclient.api.ProductDetailsResponseListener
typealias BillingOutcome = com.android.billingclient.api.BillingResult
typealias ProductQueryResult = com.android.billingclient.api.QueryProductDetailsResult
typealias PurchaseRecord = com.android.billingclient.api.Purchase
typealias ProductInfo = com.android.billingclient.api.ProductDetails
typealias MapTypeListener = (Int) -> Unit
