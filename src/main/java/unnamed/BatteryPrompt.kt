/*
 * Written for the build: the battery-optimization prompt shown before the first recording, which
 * the first commit calls as MapPrefs.showOptimizationPrompt(message, listener, fragmentManager) but
 * lacks. OK asks for the exemption, Cancel goes on without it; either way the listener continues.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.rayo.routerecorder.R

interface BatteryPromptListener {
    fun requestBatteryOptimizationExemption()
    fun onCancel()
}

class BatteryPromptDialog : DialogFragment() {
    /** Kept in the arguments, so a prompt restored after a rotation still has its message. */
    var messageRes: Int
        get() = requireArguments().getInt("message")
        set(value) { arguments = Bundle().apply { putInt("message", value) } }
    var listener: BatteryPromptListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a rotation, the prompt has lost its listener: it closes, and the next start goes on without it.
        if (listener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setMessage(messageRes)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.requestBatteryOptimizationExemption() }
            .setNegativeButton(R.string.cancel) { _, _ -> listener?.onCancel() }
            .create()
    }

    companion object {
        /** Shows the prompt; null when it can't be shown (state saved), so the caller goes on itself. */
        @JvmStatic
        fun show(messageRes: Int, listener: BatteryPromptListener, fragmentManager: FragmentManager): BatteryPromptDialog? {
            if (fragmentManager.isStateSaved) return null
            return BatteryPromptDialog().also {
                it.messageRes = messageRes
                it.listener = listener
                it.show(fragmentManager, "BatteryPromptDialog")
            }
        }
    }
}
