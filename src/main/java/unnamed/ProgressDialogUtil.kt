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

    /** Clears the window behind a progress dialog, so only its spinner shows (DispatchRunnable 9). */
    @JvmStatic
    fun applyTo(dialog: Dialog) {
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
    }
}
