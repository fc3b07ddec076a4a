/*
 * Written for the build: the buttons of the home screen's "permission permanently denied" dialog,
 * which the first commit names but lacks: DeleteStopListener 4 opens the app's system settings
 * page (DismissListener, its Cancel, is in DialogButtons.kt).
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

class DeleteStopListener(private val fragment: RecordRouteFragment, @Suppress("unused") private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = fragment.requireContext()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}

