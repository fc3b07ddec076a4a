/*
 * Written for the build: the buttons of the home screen's "permission permanently denied" dialog,
 * which the first commit names but lacks: DeleteStopListener 4 opens the app's system settings
 * page (DismissListener, its Cancel, is in DialogButtons.kt). CharMatcherAdapter 10 answers the battery prompt as
 * DispatchAdapter's RecordRouteFragment case does: ask for the exemption, then start recording
 * (also when asking fails, or when the user declines).
 */
package unnamed

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log

class DeleteStopListener(private val fragment: RecordRouteFragment, @Suppress("unused") private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val context = fragment.requireContext()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}


class CharMatcherAdapter(@JvmField val target: Any, @JvmField val kind: Int) : BatteryPromptListener {
    private val fragment get() = target as RecordRouteFragment

    override fun requestBatteryOptimizationExemption() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            intent.data = Uri.parse("package:" + fragment.requireActivity().packageName)
            fragment.startActivity(intent)
        } catch (e: Exception) {
            Log.e("RecordRouteFragment", "battery optimization request failed", e)
        }
        fragment.startRecordingFlow()
    }

    override fun onCancel() {
        fragment.startRecordingFlow()
    }
}
