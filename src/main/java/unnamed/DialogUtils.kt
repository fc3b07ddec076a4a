package unnamed

import android.content.Context
import android.app.Activity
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

    /**
     * The first commit's name for telling RecordRouteActivity that the ads SDK is up: starts it
     * (AdConfig.initialize; at once when the splash already did) and hands [onReady] whether it
     * runs (RecordRouteCallback 11: the screens' banners, the remote settings, the house ads).
     */
    @JvmStatic
    fun registerBackCallback(activity: Activity, onReady: (Boolean) -> Any?) =
        AdConfig.initialize(activity) { onReady(synchronized(AdSdkState.lock) { AdSdkState.initialized }) }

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
