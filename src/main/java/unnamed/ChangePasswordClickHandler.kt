package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.ralvedor.customViews.MyProgressDialog
import com.ralvedor.sync.network.model.ChangePasswordRequest
import com.ralvedor.sync.network.model.MessageOnlyResponse
import com.rayo.routerecorder.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Written from its caller, ChangePasswordDialog, which gives each of its five views one of these:
 * 0 back (closes the dialog), 1 to 3 show or hide the current, new and confirm fields, 4 save.
 * Save checks the fields as the email screen does (the password rule, the confirmation), sends
 * change_password with the session token, and on the answer closes the dialog with the server's
 * message, or shows its error and stays open.
 */
class ChangePasswordClickHandler(private val dialog: ChangePasswordDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val b = dialog.binding
        when (index) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> {
                dialog.currentVisible = !dialog.currentVisible
                ChangePasswordDialog.togglePasswordVisibility(b.currentPasswordInput, b.currentPasswordToggle, dialog.currentVisible)
            }
            2 -> {
                dialog.newVisible = !dialog.newVisible
                ChangePasswordDialog.togglePasswordVisibility(b.newPasswordInput, b.newPasswordToggle, dialog.newVisible)
            }
            3 -> {
                dialog.confirmVisible = !dialog.confirmVisible
                ChangePasswordDialog.togglePasswordVisibility(b.confirmPasswordInput, b.confirmPasswordToggle, dialog.confirmVisible)
            }
            else -> save(b)
        }
    }

    private fun save(b: ChangePasswordBinding) {
        val current = b.currentPasswordInput.text?.toString().orEmpty()
        val newPassword = b.newPasswordInput.text?.toString().orEmpty()
        val confirm = b.confirmPasswordInput.text?.toString().orEmpty()
        when {
            current.isEmpty() -> return dialog.showToast(R.string.change_password_error_current)
            newPassword.isEmpty() -> return dialog.showToast(R.string.email_auth_error_enter_password)
            !ChangePasswordDialog.PASSWORD_PATTERN.matches(newPassword) -> return dialog.showToast(R.string.email_auth_error_password_rule)
            confirm.isEmpty() -> return dialog.showToast(R.string.email_auth_error_confirm_new_password)
            confirm != newPassword -> return dialog.showToast(R.string.email_auth_error_password_mismatch)
        }
        val progress = dialog.pendingDialog ?: MyProgressDialog(dialog.requireContext()).also { dialog.pendingDialog = it }
        progress.show()
        val main = Handler(Looper.getMainLooper())
        SyncApiRepository.api.changePassword(ChangePasswordRequest(current, newPassword, confirm)).enqueue(object : Callback<MessageOnlyResponse> {
            override fun onResponse(call: Call<MessageOnlyResponse>, response: Response<MessageOnlyResponse>) {
                val body = response.body()
                if (response.isSuccessful && body?.success == 1) {
                    main.post { done(body.message?.takeIf { it.isNotBlank() } ?: dialog.getString(R.string.change_password_success), true) }
                } else {
                    val error = ApiErrorHelper.buildErrorMessage(response, body?.message, "Unable to update password")
                    main.post { done(error, false) }
                }
            }

            override fun onFailure(call: Call<MessageOnlyResponse>, t: Throwable) {
                main.post { done(t.message ?: "Unable to update password", false) }
            }
        })
    }

    /** Nothing is shown once the dialog has gone. */
    private fun done(message: String, changed: Boolean) {
        dialog.pendingDialog?.dismiss()
        if (!dialog.isAdded) return
        Toast.makeText(dialog.requireContext(), message, Toast.LENGTH_SHORT).show()
        if (changed) dialog.dismissAllowingStateLoss()
    }
}
