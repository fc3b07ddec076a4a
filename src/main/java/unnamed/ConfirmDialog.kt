/*
 * Written for the build: the home screen's recording-mode dialog, which the first commit opens from
 * the accuracy chip (RecordControlListener 7, with RecordFragmentAction 3 as its callback) but lacks
 * (its older twin RouteRecordClickListener calls it RecordingSettingsDialog). It offers the three
 * modes ForegroundLocationService.applyRecordingMode reads from "recording_mode" (high_accuracy,
 * balanced, battery_saver); a choice is stored, the callback runs and the dialog closes.
 * RecordFragmentAction 3: the home screen shows the chosen mode on its chip.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.rayo.routerecorder.R

class ConfirmDialog : DialogFragment() {
    @JvmField var callback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val modes = arrayOf("high_accuracy", "balanced", "battery_saver")
        val labels = arrayOf(
            getString(R.string.high_accuracy_interval),
            getString(R.string.balanced_interval),
            getString(R.string.battery_saver_interval),
        )
        val current = modes.indexOf(MapPrefs.get("balanced", "recording_mode") as String).let { if (it < 0) 1 else it }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.recording_mode_title)
            .setSingleChoiceItems(labels, current) { dialog, which ->
                MapPrefs.put(modes[which], "recording_mode")
                callback?.invoke()
                dialog.dismiss()
            }
            .create()
    }
}

class RecordFragmentAction(private val fragment: RecordRouteFragment, @Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (fragment.isAdded && fragment.view != null) fragment.updateIntervalLabel()
    }
}
