package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Written for the build: the paywall's opener, as its callers reach it
 * (ShowRouteActivity's export through RouteScreenClickListener; RecordRouteActivity.launchPurchase
 * calls it ActionBarCompat.queryProducts). It hands SubscribeDialog the three prices under the
 * argument keys the dialog reads and the plan callbacks, shows it and returns it, so the caller
 * can keep it and dismiss it from the callbacks.
 */
object ExceptionCatcher {
    @JvmStatic
    fun showPurchaseDialog(monthlyPrice: String?, yearlyPrice: String?, lifetimePrice: String?,
            callback: RouteCallbacks, fragmentManager: FragmentManager): SubscribeDialog {
        val dialog = SubscribeDialog()
        dialog.arguments = Bundle().apply {
            putString("monthlySubscriptionPrice", monthlyPrice)
            putString("yearlySubscriptionPrice", yearlyPrice)
            putString("lifetimePrice", lifetimePrice)
        }
        dialog.callback = callback
        dialog.show(fragmentManager, "SubscribeDialog")
        return dialog
    }
}
