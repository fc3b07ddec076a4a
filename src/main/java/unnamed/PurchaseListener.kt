package unnamed

/**
 * Written for the build: the screen that BillingLifecycle tells about purchases (held weakly in
 * purchaseListener); RecordRouteActivity implements it. The first commit lacks it.
 */
interface PurchaseListener {
    /** purchaseState is the purchase's Purchase.PurchaseState (1 = purchased, 2 = pending). */
    fun onPurchaseResult(purchaseState: Int)

    fun onBillingReady()
}
