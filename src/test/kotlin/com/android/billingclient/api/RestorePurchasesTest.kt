package com.android.billingclient.api

import android.os.Looper
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import com.rayo.routerecorder.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ClickDebouncer
import unnamed.MapPrefs
import unnamed.SettingsFragment

/** A paid user (the store holds a lifetime purchase): the start's billing checks thank no one; restore purchases does. */
@RunWith(RobolectricTestRunner::class)
class RestorePurchasesTest {
    @After
    fun unpaid() {
        BillingStore.clearPaid()
        MapPrefs.prefs.edit().clear().commit() // MapPrefs keeps the first test's store
        AppDatabase.INSTANCE?.close() // the home screen's view model opened it
        AppDatabase.INSTANCE = null
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun onlyRestorePurchasesThanksAPaidUser() {
        BillingStore.setPaid("inapp", "com.premium.onetime")
        MapPrefs.put("session-token", "pref_auth_token") // restore is offered to a signed-in user
        ClickDebouncer.lastClickTime = 0L
        val activity = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        awaitMain { RouteRecordApp.isPremium() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the product loads' checks; past the one-second guard
        val thanks = activity.getString(R.string.msg_thanks_for_purchase)
        assertTrue(RouteRecordApp.isPremium())
        assertFalse(ShadowToast.showedToast(thanks))

        activity.navigateToDestination(R.id.settings)
        shadowOf(Looper.getMainLooper()).idle()
        (activity.currentFragment as SettingsFragment).binding.rowRestore.performClick()
        awaitMain { ShadowToast.showedToast(thanks) }
        assertTrue(ShadowToast.showedToast(thanks))
    }
}
