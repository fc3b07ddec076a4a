package unnamed

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/**
 * Written for the build (the first commit lacks it): the listener of the ad-privacy options form
 * that the settings screen shows (SettingsViewHolder case 11). A form error is logged; then onDone
 * runs.
 */
class ConsentRequest(private val activity: Activity, private val onDone: () -> Any?) :
    ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) {
            Log.w("ConsentRequest", "privacy options form (" + activity.localClassName + "): " + error.message)
        }
        onDone()
    }
}
