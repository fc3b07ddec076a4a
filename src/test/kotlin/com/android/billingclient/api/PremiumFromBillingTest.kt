package com.android.billingclient.api

import android.app.Activity
import android.os.Looper
import com.ralvedor.RouteRecordApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RouteRecordApp's premium check answers from its billing (BillingLifecycle on the billing stand-in). */
@RunWith(RobolectricTestRunner::class)
class PremiumFromBillingTest {
    @After
    fun unpaid() {
        BillingStore.clearPaid()
        System.clearProperty(BillingStore.PRICE_SETTING + "route_record_premium")
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun ownedSubscriptionMakesTheAppPremium() {
        val billing = RouteRecordApp.instance.billingLifecycle
        // The app's start connects billing and loads the (no) purchases on a worker thread.
        awaitMain { billing.purchasesState.value != null }
        assertFalse(RouteRecordApp.isPremium())

        System.setProperty(BillingStore.PRICE_SETTING + "route_record_premium", "4.99 EUR")
        billing.refreshProductDetails()
        shadowOf(Looper.getMainLooper()).idle()
        BillingStore.setPaid("subs", "route_record_premium")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(BillingClient.BillingResponseCode.OK, billing.launchBillingFlow(activity, "route_record_premium"))

        // The store answers "already owned"; billing then reloads the purchases on a worker thread.
        awaitMain { RouteRecordApp.isPremium() }
        assertTrue(RouteRecordApp.isPremium())
        assertTrue(RouteRecordApp.instance.hasPremiumAccess())
    }
}
