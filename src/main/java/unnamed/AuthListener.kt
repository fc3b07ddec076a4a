package unnamed

import android.widget.Toast
import com.rayo.routerecorder.R

/**
 * Written for the build (the first commit lacks it): what the settings screen does with the answer
 * of "restore purchases" (PremiumAction(2, 0, AuthListener(host)) in SettingsViewHolder). A
 * restored purchase (state 1) is thanked for while the screen is shown.
 */
class AuthListener(private val host: SettingsFragment) : PurchaseListener {
    override fun onPurchaseResult(purchaseState: Int) {
        if (purchaseState == 1 && host.isAdded) {
            Toast.makeText(host.requireContext(), R.string.msg_thanks_for_purchase, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBillingReady() {}
}
