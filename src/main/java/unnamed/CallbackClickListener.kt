package unnamed

import android.view.View

/**
 * Written for the build: a click listener that hands the click to its target, as SubscribeDialog
 * builds it for the close button (target the plan callbacks, kind 15: onReset, the dialog's
 * close), and as RouteDialogBinding builds it for its buttons (the callback id, kind 1, the binding:
 * handleCallback with that id).
 */
class CallbackClickListener private constructor(
    val target: RouteCallbacks?, val kind: Int, private val id: Int, private val handler: CallbackHandler?
) : View.OnClickListener {
    constructor(target: RouteCallbacks, kind: Int) : this(target, kind, 0, null)

    constructor(id: Int, kind: Int, handler: CallbackHandler) : this(null, kind, id, handler)

    override fun onClick(view: View?) {
        if (handler != null) handler.handleCallback(id) else target!!.onReset()
    }
}
