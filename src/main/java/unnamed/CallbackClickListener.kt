package unnamed

import android.view.View

/**
 * Written for the build: a click listener that hands the click to its target, as SubscribeDialog
 * builds it for the close button (target the plan callbacks, kind 15: onReset, the dialog's
 * close).
 */
class CallbackClickListener(val target: RouteCallbacks, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        target.onReset()
    }
}
