package unnamed

import android.widget.Toast

/**
 * Written from its caller (DialogButtonClickListener passes FragmentCallback(dialog, 2) as the
 * edit-profile failure step): the progress closes and the error is shown; the dialog stays open.
 */
class FragmentCallback(private val dialog: EditProfileDialog, private val kind: Int) : (String) -> Unit {
    override fun invoke(error: String) {
        dialog.progressDialog?.dismiss()
        if (dialog.isAdded) Toast.makeText(dialog.requireContext(), error, Toast.LENGTH_SHORT).show()
    }
}
