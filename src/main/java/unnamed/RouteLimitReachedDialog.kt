/*
 * Dialog that tells the user the route limit was reached, showing an adjusted limit number and
 * forwarding both button clicks to the listener.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.ralvedor.RouteRecordApp
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R

class RouteLimitReachedDialog : BaseDialogFragment<DialogRouteLimitReachedBinding>() {

    var listener: RouteLimitListener? = null
    var routeCount = 0

    override fun getLayoutId() = R.layout.dialog_route_limit_reached

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val currentListener = listener

        // With no listener set, the buttons would have nothing to call, so the dialog closes at
        // once.
        if (currentListener == null) {
            dismissAllowingStateLoss()
            return
        }

        val app: RouteRecordApp = UserSession2.app()
        val limit = app.routeLimit()
        // Example: with limit 5 and routeCount 8, the limit shown becomes 10. With limit 20, it
        // stays 20.
        val effectiveLimit = if (limit <= 5 && routeCount in 6..10) 10 else limit
        val limitUser = UserSession2.app().routeLimit()
        // The limit is read a second time here. Example: limit 3 and routeCount 12 give
        // effectiveLimit 3, but this check still shows 10, because the limit is at most 5 and the
        // count is above 5.
        val effectiveLimitUser = if (limitUser > 5 || routeCount <= 5) effectiveLimit else 10

        val message = String.format(
            getString(R.string.route_limit_reached_message),
            effectiveLimitUser
        )
        binding.messageText.text = message

        binding.primaryButton.setOnClickListener {
            currentListener.onPrimaryClick()
        }

        binding.secondaryButton.setOnClickListener {
            currentListener.onSecondaryClick()
        }
    }

    companion object {
        const val defaultLimit = 0
    }
}
