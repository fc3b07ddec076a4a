/*
 * Written for the build: the one-time battery-optimization prompt the live-share dialog
 * (showPermissionDialog) and the record screen (showOptimizationPrompt) open on a fragment manager. It
 * shows the given message; "allow" runs onAllow, which asks the system for the exemption. The shown
 * prompt is returned, or null when the manager can no longer show one.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rayo.routerecorder.R

class OptimizationPrompt : DialogFragment() {
    var onAllow: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a rotation, the prompt has lost onAllow: it closes, and the next start goes on without it.
        if (onAllow == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getInt("message"))
            .setPositiveButton(R.string.btn_allow_permission) { _, _ -> onAllow?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}

fun MapPrefs.showOptimizationPrompt(messageRes: Int, onAllow: () -> Unit, fm: FragmentManager): DialogFragment? {
    if (fm.isStateSaved) return null
    val prompt = OptimizationPrompt()
    prompt.arguments = Bundle().apply { putInt("message", messageRes) }
    prompt.onAllow = onAllow
    prompt.show(fm, "battery_optimization_prompt")
    return prompt
}
