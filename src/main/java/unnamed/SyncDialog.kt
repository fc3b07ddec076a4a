package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Written for the build (the first commit lacks it): the drawer sync's progress dialog that
 * RecordRouteActivity.syncData shows. It is not cancelable; setMessage shows the percent and the
 * step text that the sync posts (SyncProgress).
 */
class SyncDialog(context: Context) : Dialog(context) {
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val text = TextView(context)

    init {
        setCancelable(false)
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(text)
            addView(bar)
        })
    }

    fun setMessage(percent: Int, message: String) {
        bar.progress = percent
        text.text = message
    }
}
