package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.ralvedor.baseClasses.BaseDialogFragment
import com.rayo.routerecorder.R

/**
 * Written from its callers (DialogButtonClickListener, and the success step SwitchCallback 1 that
 * ProfileUpdateAction carries): the edit-profile dialog. It shows the saved name, for editing, and
 * the account's email; its three buttons are DialogButtonClickListener 0 (close), 1 (save the
 * name) and 2 (change password). progressDialog is the one the save shows.
 */
class EditProfileDialog : BaseDialogFragment<DialogEditProfileBinding>() {
    @JvmField
    var progressDialog: Dialog? = null

    /** Told when the profile was saved (SwitchCallback 1): kind 9 is the recording screen, others a fragment of it. */
    @JvmField
    var listener: DispatchAdapter? = null

    override fun getLayoutId() = R.layout.dialog_edit_profile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameInput.setText(PrefsStore.get(MapPrefs.prefs, "pref_user_name") as? String)
        binding.detailInput.setText(PrefsStore.get(MapPrefs.prefs, "pref_email") as? String)
        binding.closeButton.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.saveButton.setOnClickListener(DialogButtonClickListener(this, 1))
        binding.changePasswordButton.setOnClickListener(DialogButtonClickListener(this, 2))
    }

    /** Shows the saved profile: the name and the account detail (the email). */
    fun updateProfile(name: String, detail: String) {
        binding.nameInput.setText(name)
        binding.detailInput.setText(detail)
    }

    override fun onDestroyView() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }
}
