package unnamed

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog

/**
 * Written for the build (the first commit lacks it): the app's plain message dialog (settings,
 * import, follow-route refusals). The positive button runs onPositive; a negative button is shown
 * only when negative text is given.
 */
object DialogUtils {
    /** Debug-build switch (RecordRouteActivity posts its debug task when set); off in this build. */
    @JvmField
    var debug: Boolean = false

    /** Set while the house text ads are being fetched (ServiceCallbackHandler kind 12 clears it). */
    @JvmField
    var isLoading: Boolean = false

    /** Adds a back handler tied to [activity]'s lifecycle; [onBack] gets the callback (to disable it). */
    @JvmStatic
    fun registerBackCallback(activity: ComponentActivity, onBack: (OnBackPressedCallback) -> Unit): OnBackPressedCallback =
        activity.onBackPressedDispatcher.addCallback(activity) { onBack(this) }

    @JvmStatic
    @JvmOverloads
    fun showMessageDialog(
        context: Context,
        title: String,
        message: String,
        positive: String,
        onPositive: (() -> Unit)? = null,
        negative: String? = null,
        onNegative: (() -> Unit)? = null,
        cancelable: Boolean = true,
    ) {
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positive) { _, _ -> onPositive?.invoke() }
        if (negative != null) {
            builder.setNegativeButton(negative) { _, _ -> onNegative?.invoke() }
        }
        builder.show()
    }
}
