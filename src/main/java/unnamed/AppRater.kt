package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import androidx.appcompat.app.AlertDialog
import com.rayo.routerecorder.R

/**
 * Written for the build (the first commit lacks it): the rate-the-app prompt. RecordRouteActivity
 * keeps one (as signInHelper) for its activity and package; RecordRouteActivityTask 1 decides when
 * to ask, puts the store intent on it and calls showRateDialog with the "app_rater" preferences'
 * editor. "Rate" opens the store and "No thanks" set flag_dont_show, so it is not asked again;
 * "Later" (shown when showLater) leaves it for the next time.
 */
class AppRater {
    /** A lateinit field is public to Java (RecordRouteActivity sets it). */
    lateinit var activity: Activity

    @JvmField
    var packageName: String? = null

    @JvmField
    var showLater: Boolean = false

    /** Run after the user chose to rate. */
    @JvmField
    var onRated: (() -> Unit)? = null

    /** The store intent, set before the prompt shows. */
    @JvmField
    var intent: Intent? = null

    fun showRateDialog(host: Activity, editor: SharedPreferences.Editor) {
        val builder = AlertDialog.Builder(host)
            .setTitle(R.string.settings_rate_app)
            .setMessage(R.string.rate_dialog_message)
            .setPositiveButton(R.string.rate_dialog_rate) { _, _ ->
                editor.putBoolean("flag_dont_show", true).apply()
                val storeIntent = intent
                if (storeIntent != null) {
                    try {
                        host.startActivity(storeIntent)
                    } catch (e: ActivityNotFoundException) {
                        // No store app: the web page of the listing instead.
                        host.startActivity(Intent(Intent.ACTION_VIEW,
                            android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    }
                }
                onRated?.invoke()
            }
            .setNegativeButton(R.string.rate_dialog_never) { _, _ ->
                editor.putBoolean("flag_dont_show", true).apply()
            }
        if (showLater) {
            builder.setNeutralButton(R.string.rate_dialog_later, null)
        }
        builder.show()
    }
}
