/*
 * A dialog whose only content is an indeterminate progress bar in a fixed 90 by 90 pixel box, with
 * the bar's drawable colour-filtered. The instance show and the companion show both set title,
 * cancel behaviour and cancel listener before showing. The companion version also constructs the
 * dialog and returns it for later dismissal.
 */
package com.ralvedor.customViews

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.ralvedor.R

class MyProgressDialog(context: Context) : Dialog(context, R.style.ProgressDialog) {
    init {
        val pb = ProgressBar(context)
        pb.indeterminateDrawable.setColorFilter(-0x1, PorterDuff.Mode.MULTIPLY)
        addContentView(
            pb, RelativeLayout.LayoutParams(90, 90)
        )

    }

    fun show(title: CharSequence = "", cancelable: Boolean = false, cancelListener: DialogInterface.OnCancelListener? = null) {
        setTitle(title)
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
        // Kotlin prefers the candidate needing no default arguments, so this calls the inherited
        // Dialog.show, not this overload.
        show()
    }
    companion object {
        @JvmOverloads
        fun show(context: Context, title: CharSequence, cancelable: Boolean = false, cancelListener: DialogInterface.OnCancelListener? = null): MyProgressDialog {
            val pd = MyProgressDialog(context)
            pd.setTitle(title)
            pd.setCancelable(cancelable)
            pd.setOnCancelListener(cancelListener)

            pd.show()
            return pd
        }
    }
}
