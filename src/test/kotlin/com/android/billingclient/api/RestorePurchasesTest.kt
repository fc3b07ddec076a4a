package com.android.billingclient.api

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralvedor.RouteRecordApp
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.SuspendStepper
import unnamed.LaunchBlock
import unnamed.PremiumAction
import unnamed.PurchaseListener

/** Restore purchases: the store holds a paid lifetime purchase; the screens' restore path finds it. */
@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {
    @After
    fun unpaid() = BillingStore.clearPaid()

    @Test
    fun restoreFindsThePaidPurchaseAndTheAppBecomesPremium() {
        val billing = RouteRecordApp.instance.billingLifecycle
        // The app's start loads the (no) purchases on a worker thread.
        val deadline = System.currentTimeMillis() + 5000
        while (billing.purchasesState.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertFalse(RouteRecordApp.isPremium())
        BillingStore.setPaid("inapp", "com.premium.onetime")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var heard = -1
        val screen = object : PurchaseListener {
            // As the screens' onPurchaseResult reads it, the app is premium by now.
            override fun onPurchaseResult(purchaseState: Int) { heard = if (RouteRecordApp.isPremium()) purchaseState else 0 }
            override fun onBillingReady() {}
        }
        // As the screens' onRestorePurchases/onBillingReady launch it.
        activity.lifecycleScope.launch(block = LaunchBlock(PremiumAction(2, 0, screen), SuspendStepper(billing, null, 4) as suspend () -> Boolean?, null, 6))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Purchase.PurchaseState.PURCHASED, heard)
    }
}
