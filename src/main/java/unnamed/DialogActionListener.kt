package unnamed

import android.view.View

/**
 * Written for the build: the paywall's continue button, as SubscribeDialog builds it
 * (kind 1, dialog, callbacks). It is ClickHandler's case 1 (which names the dialog
 * SubscribeDialogFragment and its field selectedPeriod); ClickHandler is in the build now and the
 * dialog uses it; this copy stays unused.
 * The selected plan goes to the callbacks: monthly onFinish, yearly onPrepare, lifetime onStop.
 */
class DialogActionListener(val kind: Int, val dialog: SubscribeDialog, val listener: RouteCallbacks) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (dialog.selectedPlan) {
            SubscriptionPlan.MONTHLY -> listener.onFinish()
            SubscriptionPlan.YEARLY -> listener.onPrepare()
            SubscriptionPlan.LIFETIME -> listener.onStop()
        }
    }
}
