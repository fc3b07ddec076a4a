/*
 * Written for the build: small dialog pieces the home and import/export screens call but the first
 * commit lacks.
 * - DismissListener: a Cancel button that closes its dialog.
 * - ClickCallbackOnTurnOn: a "Turn on" button that opens the app's system settings page (for a
 *   permission denied for good), with the request code the screen passes.
 * - PermissionRequest / PermissionHelper: a permission and the rationale shown for it; asks for
 *   those not granted yet (ResultChecks.requestPermissions), true when none is left.
 * - ResolvedPath: the file path a picked document was copied to.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class DismissListener(@Suppress("unused") private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

class ClickCallbackOnTurnOn(private val activity: Activity, private val requestCode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }
}

class PermissionRequest(@JvmField val name: String, @JvmField val rationale: String)

object PermissionHelper {
    @JvmStatic
    fun checkPermissions(activity: Activity, requests: List<PermissionRequest>): Boolean =
        ResultChecks.requestPermissions(activity, requests.associate { it.name to it.rationale })
}

class ResolvedPath(@JvmField val path: String)
