/*
 * Written for the build: closes a progress dialog that may be null or already closed (TypedHolder
 * names it hide, ShareLiveLocationDialog dismiss), and dresses one (applyTo).
 */
package unnamed

import android.app.Dialog

object ProgressDialogUtil {
    @JvmStatic
    fun dismiss(dialog: Dialog?) {
        if (dialog != null && dialog.isShowing) dialog.dismiss()
    }

    @JvmStatic
    fun hide(dialog: Dialog?) = dismiss(dialog)
}
