/*
 * Sets one price per product in system properties, waits for the billing lifecycle's first
 * purchases load, refreshes product details and opens the paywall with the formatted prices. It
 * checks that all three plan cards show their price, then picks the lifetime plan and continues.
 * RouteCallbacks record which product went to launchBillingFlow and the code it returned. The
 * properties are cleared after the test.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralvedor.RouteRecordApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The paywall (SubscribeDialog, opened by ExceptionCatcher.showPurchaseDialog) with the prices the
 * app's billing loads from the store; the user picks a plan and cancels the store's flow.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    /**
     * Product id mapped to the price the billing reports for it.
     */
    private val prices = mapOf(
        "route_record_premium_monthly" to "2.99 EUR",
        "route_record_premium" to "19.99 EUR",
        "com.premium.onetime" to "39.99 EUR",
    )

    @After
    fun noPrices() = prices.keys.forEach { System.clearProperty("standin.billing.price.$it") }

    /**
     * The first pricing phase of the first subscription offer, or null if any link in the chain is
     * missing.
     */
    private fun subscriptionPrice(details: ProductInfo?) =
        details?.subscriptionOfferDetails?.first()?.pricingPhases?.pricingPhaseList?.first()?.formattedPrice

    @Test
    fun threePlansWithStorePricesAndACancelledPurchaseLeavesTheAppUnpaid() {
        prices.forEach { (id, price) -> System.setProperty("standin.billing.price.$id", price) }
        val billing = RouteRecordApp.instance.billingLifecycle
        // The app's start loads the (no) purchases on a worker thread.
        val deadline = System.currentTimeMillis() + 5000
        // purchasesState stays null until that load finishes; polled for at most five seconds.
        while (billing.purchasesState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        billing.refreshProductDetails()
        shadowOf(Looper.getMainLooper()).idle()
        val details = billing.productDetailsMap
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var launched: Pair<String, Int>? = null
        // Records the product id sent to the store together with the result code launchBillingFlow
        // returns.
        fun buy(id: String) { launched = id to billing.launchBillingFlow(activity, id) }
        // The screen's plan callbacks: the chosen plan goes to the store.
        val plans = object : RouteCallbacks {
            override fun onFinish() = buy("route_record_premium_monthly")
            override fun onPrepare() = buy("route_record_premium")
            override fun onStop() = buy("com.premium.onetime")
            override fun onReset() {}
        }
        // The monthly and yearly prices come from subscription phases, and the lifetime price from
        // the one-time offer.
        val dialog = ExceptionCatcher.showPurchaseDialog(subscriptionPrice(details["route_record_premium_monthly"]),
            subscriptionPrice(details["route_record_premium"]),
            details["com.premium.onetime"]?.oneTimePurchaseOfferDetails?.formattedPrice, plans, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        val binding = dialog.binding
        assertEquals(listOf("2.99 EUR", "19.99 EUR", "39.99 EUR"),
            listOf(binding.tvMonthlyPrice, binding.tvYearlyPrice, binding.tvLifetimePrice).map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE),
            listOf(binding.cardMonthly, binding.cardYearly, binding.cardLifetime).map { it.visibility })

        // Selecting the lifetime card and then Continue runs onStop, the only callback that buys
        // the one-time product.
        binding.cardLifetime.performClick()
        binding.btnContinue.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The flow opened (OK) for the lifetime plan; the user cancelled it in the store.
        assertEquals("com.premium.onetime" to 0, launched)
        // With the purchase cancelled, the app stays without premium.
        assertFalse(RouteRecordApp.isPremium())
    }
}
