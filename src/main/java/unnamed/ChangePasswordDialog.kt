/*
 * Shows a change-password dialog and keeps the per-field show/hide state for three password
 * fields. Each of five clickable views gets its own ChangePasswordClickHandler, built with this
 * dialog and an index from 0 to 4. The companion holds the password rule and the routine that
 * switches a field between masked and visible text.
 */
package unnamed

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.ralvedor.baseClasses.BaseDialogFragment as BindingDialogFragment
import com.ralvedor.customViews.MyProgressDialog as PendingDialog
import com.rayo.routerecorder.R

class ChangePasswordDialog : BindingDialogFragment<ChangePasswordBinding>() {
    override fun getLayoutId(): Int = R.layout.dialog_change_password

    /**
     * These hold the show/hide state for the current, new and confirm fields, and each starts
     * false.
     */
    var currentVisible = false
    var newVisible = false
    var confirmVisible = false
    /**
     * Any dialog held here is dismissed and cleared in onDestroyView, so it never outlives this
     * fragment's view.
     */
    var pendingDialog: PendingDialog? = null


    fun showToast(messageRes: Int) {
        val message = getString(messageRes)
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        pendingDialog?.dismiss()
        pendingDialog = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.signInBackground)
            setWindowAnimations(R.style.AppTheme_Fade)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // One handler type serves all five views and is told apart only by the index: 0 back,
            // 1 to 3 the three toggles in field order, 4 save.
            backButton.setOnClickListener(ChangePasswordClickHandler(this@ChangePasswordDialog, 0))
            currentPasswordToggle.setOnClickListener(ChangePasswordClickHandler(this@ChangePasswordDialog, 1))
            newPasswordToggle.setOnClickListener(ChangePasswordClickHandler(this@ChangePasswordDialog, 2))
            confirmPasswordToggle.setOnClickListener(ChangePasswordClickHandler(this@ChangePasswordDialog, 3))
            saveButton.setOnClickListener(ChangePasswordClickHandler(this@ChangePasswordDialog, 4))
        }
    }

    companion object {
        /**
         * The two lookaheads need at least one lowercase and one uppercase letter, and .{6,} needs
         * six or more characters: "abcDEF" matches, "abcdef" fails with no uppercase, and "aB"
         * fails as too short.
         */
        val PASSWORD_PATTERN = Regex("^(?=.*[a-z])(?=.*[A-Z]).{6,}$")

        @JvmStatic
        fun togglePasswordVisibility(field: EditText, eye: ImageView, visible: Boolean) {
            // Changing inputType can move the cursor, so the selection end is read first and
            // restored after; a negative value (no selection) falls back to position 0.
            val cursor = field.selectionEnd
            field.inputType = if (visible)
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            else
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            field.setSelection(if (cursor >= 0) cursor else 0)
            // The icon shows the opposite action: visible text gets visibility_off, masked text
            // gets visibility.
            eye.setImageResource(if (visible) R.drawable.ic_visibility_off else R.drawable.ic_visibility)
        }
    }
}
