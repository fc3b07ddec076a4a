package unnamed

import android.widget.Toast
import com.rayo.routerecorder.R

/**
 * The edit-profile success step (SwitchCallback case 1, which DialogButtonClickListener names
 * ProfileUpdateAction(1, dialog, name)) as its own class: with the dialog still shown, the progress
 * closes, the new name is saved as the session's, the server's message (or the app's own) is shown
 * and the dialog closes.
 */
class ProfileUpdateAction(private val kind: Int, private val dialog: EditProfileDialog, private val name: String) : (String) -> Unit {
    override fun invoke(message: String) {
        if (!dialog.isAdded) return
        dialog.progressDialog?.dismiss()
        MapPrefs.put(name, "pref_user_name")
        val text = message.ifBlank { dialog.getString(R.string.edit_profile_success) }
        Toast.makeText(dialog.requireContext(), text, Toast.LENGTH_SHORT).show()
        dialog.dismissAllowingStateLoss()
    }
}
