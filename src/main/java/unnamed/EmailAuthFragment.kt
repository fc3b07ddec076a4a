/*
 * Runs a dialog-style email sign-in screen that reuses one layout for five modes: sign-in, account
 * creation, forgot-password, code entry and password reset. applyMode is the only place that sets
 * the mode field, shows or hides sections, swaps texts and restarts the resend countdown, so every
 * mode change goes through it. The primary button first checks the inputs for the current mode. It
 * then calls one PasswordAuthManager method and, in the callback, dismisses the dialog, shows the
 * error as a toast or moves to the next mode. otpEmail and pendingPassword carry the email and
 * password from the request step into code verification and resend.
 */
package unnamed

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.isVisible
import com.ralvedor.baseClasses.BaseDialogFragment as BaseBindingFragment
import com.ralvedor.customViews.MyProgressDialog as LoadingDialog
import com.rayo.routerecorder.R
import unnamed.AuthStep as AuthMode

class EmailAuthFragment : BaseBindingFragment<EmailAuthBinding>() {

    /**
     * Must be assigned before the first tap, because every submit and resend path calls it, and
     * reading a lateinit property before assignment throws.
     */
    lateinit var passwordAuthManager: PasswordAuthManager
    /**
     * Guards the primary button so that a second tap while a request is running is ignored. Every
     * callback clears it, whether the call succeeded or failed.
     */
    private var isSubmitting = false
    /**
     * A separate guard for the resend button, so a resend is tracked independently of
     * isSubmitting.
     */
    private var isLoading = false
    private var progressDialog: LoadingDialog? = null
    private var resendTimer: CountDownTimer? = null
    /**
     * Seconds left before resend is allowed. Any value above zero blocks the resend handler and
     * keeps the countdown row visible through updateResendTimer.
     */
    private var resendSeconds = 0
    private var mode = AuthMode.SIGN_IN
    /**
     * The address the last code was sent to. It stays empty until a send succeeds, and the resend
     * handler will not run while it is empty.
     */
    @JvmField var otpEmail = ""
    /**
     * Set only after a sign-up code is sent successfully. The resend handler uses empty versus
     * non-empty to choose between resending a reset code and resending a sign-up code.
     */
    private var pendingPassword = ""
    private val requireBinding get() = binding

    override fun getLayoutId()= 
        R.layout.dialog_email_auth

    override fun onStart() {
        super.onStart()
        // Applies the background and fade animation to the hosting dialog window. When there is no
        // dialog, the safe-call chain does nothing.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.signInBackground)
            setWindowAnimations(R.style.AppTheme_Fade)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.closeButton.setOnClickListener { dismiss() }
        // Each branch checks its inputs locally and returns early with a toast, so a network call
        // starts only when every input passes. isSubmitting is set just before the call.
        requireBinding.primaryButton.setOnClickListener {
            if (isSubmitting) return@setOnClickListener
            when (mode) {
                AuthMode.SIGN_IN -> {
                    // allowSimple is passed as false, so the password must also match
                    // PASSWORD_PATTERN.
                    val email = readEmail() ?: return@setOnClickListener
                    val password = readPassword(
                        requireBinding.passwordInput.text?.toString(),
                        false
                    ) ?: return@setOnClickListener
                    isSubmitting = true
                    showProgress()
                    passwordAuthManager.signInWithEmail(email, password) { success, error ->
                        dismissProgress()
                        isSubmitting = false
                        if (success) {
                            dismiss()
                        } else {
                            error?.let { showToast(it) }
                        }
                    }
                }
                AuthMode.CREATE_ACCOUNT -> {
                    val email = readEmail() ?: return@setOnClickListener
                    val password = readPassword(
                        requireBinding.passwordInput.text?.toString(),
                        false
                    ) ?: return@setOnClickListener
                    // The confirm field is only checked for emptiness and equality, because it
                    // must equal a password that has already passed the pattern check.
                    val confirm = requireBinding.confirmPasswordInput.text
                        ?.toString()
                        .orEmpty()
                    when {
                        confirm.isEmpty() -> {
                            showError(R.string.email_auth_error_confirm_password)
                            return@setOnClickListener
                        }
                        password != confirm -> {
                            showError(R.string.email_auth_error_password_mismatch)
                            return@setOnClickListener
                        }
                    }
                    isSubmitting = true
                    showProgress()
                    passwordAuthManager.sendSignUpOtp(email, password) { success, error ->
                        dismissProgress()
                        isSubmitting = false
                        if (success) {
                            // The password is kept so the later verify step can sign in with it
                            // once the code is accepted.
                            pendingPassword = password
                            otpEmail = email
                            applyMode(AuthMode.OTP_VERIFICATION)
                        } else {
                            error?.let { showToast(it) }
                        }
                    }
                }
                AuthMode.FORGOT_PASSWORD -> {
                    val email = readEmail() ?: return@setOnClickListener
                    isSubmitting = true
                    showProgress()
                    // A successful request also moves to code entry. pendingPassword is cleared
                    // here, so verification and resend follow the reset path.
                    passwordAuthManager.sendResetPasswordCode(email) { success, error ->
                        dismissProgress()
                        isSubmitting = false
                        if (success) {
                            pendingPassword = ""
                            otpEmail = email
                            applyMode(AuthMode.OTP_VERIFICATION)
                        } else {
                            error?.let { showToast(it) }
                        }
                    }
                }
                AuthMode.OTP_VERIFICATION -> {
                    // Joins the six boxes in order. The text watcher keeps at most one character
                    // per box, so a length under 6 means at least one box is still empty.
                    val code = getOtpFields().joinToString("") { it.text.toString() }
                    if (code.length < 6) {
                        showError(R.string.email_auth_error_enter_otp)
                        return@setOnClickListener
                    }
                    isSubmitting = true
                    showProgress()
                    // Sends the saved email, the joined code and the password kept from sign-up.
                    // On success the dialog closes; a reset code (no kept password) leads on to
                    // the new password.
                    passwordAuthManager.verifyEmailOtpAndSignIn(
                        otpEmail,
                        code,
                        pendingPassword
                    ) { success, error ->
                        dismissProgress()
                        isSubmitting = false
                        if (success) {
                            if (pendingPassword.isEmpty()) applyMode(AuthMode.RESET_PASSWORD) else dismiss()
                        } else {
                            error?.let { showToast(it) }
                        }
                    }
                }
                AuthMode.RESET_PASSWORD -> {
                    val code = getOtpFields().joinToString("") { it.text.toString() }
                    if (code.length < 6) {
                        showError(R.string.email_auth_error_enter_otp)
                        return@setOnClickListener
                    }
                    // Reset mode checks the code first, then the new password and its
                    // confirmation, in the same order as create mode.
                    val password = readPassword(
                        requireBinding.passwordInput.text?.toString(),
                        false
                    ) ?: return@setOnClickListener
                    val confirm = requireBinding.confirmPasswordInput.text
                        ?.toString()
                        .orEmpty()
                    when {
                        confirm.isEmpty() -> {
                            showError(R.string.email_auth_error_confirm_new_password)
                            return@setOnClickListener
                        }
                        password != confirm -> {
                            showError(R.string.email_auth_error_password_mismatch)
                            return@setOnClickListener
                        }
                    }
                    isSubmitting = true
                    showProgress()
                    passwordAuthManager.resetPasswordWithCode(
                        otpEmail,
                        code,
                        password
                    ) { success, error ->
                        dismissProgress()
                        isSubmitting = false
                        if (success) {
                            // After a successful reset the screen returns to sign-in, so the user
                            // can log in with the new password.
                            applyMode(AuthMode.SIGN_IN)
                        } else {
                            error?.let { showToast(it) }
                        }
                    }
                }
            }
        }
        requireBinding.switchModeLink.setOnClickListener {
            when (mode) {
                AuthMode.SIGN_IN -> applyMode(AuthMode.CREATE_ACCOUNT)
                AuthMode.CREATE_ACCOUNT -> applyMode(AuthMode.SIGN_IN)
                AuthMode.FORGOT_PASSWORD -> applyMode(AuthMode.SIGN_IN)
                // Code entry has no alternate mode, so the link does nothing there.
                AuthMode.OTP_VERIFICATION -> {}
                AuthMode.RESET_PASSWORD -> applyMode(AuthMode.SIGN_IN)
            }
        }
        // forgotLink is visible only in forgot-password mode and leads back to sign-in. Tapping
        // the sign-in-only section opens forgot-password mode.
        requireBinding.forgotLink.setOnClickListener { applyMode(AuthMode.SIGN_IN) }
        requireBinding.signInOnlySection.setOnClickListener { applyMode(AuthMode.FORGOT_PASSWORD) }
        requireBinding.resendButton.setOnClickListener {
            // Ignored while a resend is running, while the countdown is still above zero, or
            // before any code has been sent.
            if (isLoading || resendSeconds > 0 || otpEmail.isEmpty()) return@setOnClickListener
            isLoading = true
            showProgress()
            // An empty pendingPassword selects the reset-code request; otherwise the sign-up code
            // is requested again with the kept password.
            if (pendingPassword.isEmpty()) {
                passwordAuthManager.sendResetPasswordCode(otpEmail) { success, error ->
                    dismissProgress()
                    isLoading = false
                    if (success) {
                        // Re-applying code-entry mode clears the six boxes and restarts the
                        // five-minute countdown.
                        applyMode(AuthMode.OTP_VERIFICATION)
                    } else {
                        error?.let { showToast(it) }
                    }
                }
            } else {
                passwordAuthManager.sendSignUpOtp(otpEmail, pendingPassword) { success, error ->
                    dismissProgress()
                    isLoading = false
                    if (success) {
                        applyMode(AuthMode.OTP_VERIFICATION)
                    } else {
                        error?.let { showToast(it) }
                    }
                }
            }
        }
        requireBinding.backButton.setOnClickListener { applyMode(AuthMode.SIGN_IN) }
        requireBinding.helpButton.setOnClickListener { showToast(getString(R.string.email_auth_btn_help)) }

        // Fetched once, so every listener indexes into the same ordered list of the six boxes.
        val fields = getOtpFields()
        fields.forEachIndexed { index, editText ->
            // Moves focus to the next box once a digit is typed
            editText.addTextChangedListener(object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    // When a box ends up with more than one character, only the last one is kept;
                    // typing 7 into a box holding 3 leaves 7. The setText call re-enters this
                    // listener with a single character.
                    if (s.length > 1) {
                        fields[index].setText(s[s.length - 1].toString())
                        fields[index].setSelection(1)
                    }
                    // The last box keeps focus after a digit is typed.
                    if (index < fields.lastIndex) fields[index + 1].requestFocus()
                }
            })
            // Moves focus back on delete from an empty box
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL &&
                    event.action == KeyEvent.ACTION_DOWN
                ) {
                    if (editText.text.isNullOrEmpty() && index > 0) {
                        fields[index - 1].requestFocus()
                    }
                }
                // Returning false lets the delete key still reach the EditText, so a character in
                // the box is removed as usual.
                false
            }
        }
        // Applies the starting mode, SIGN_IN, so visibility and texts are correct before the user
        // interacts.
        applyMode(mode)
    }

    /**
     * Stores the new mode, then sets each section's visibility, the header icon, the password
     * section's top margin and the mode's texts. Entering code entry also clears the boxes and
     * restarts the countdown, and entering reset mode clears both password fields.
     */
    fun applyMode(newMode: AuthMode) {
        mode = newMode
        val showConfirm =
            mode == AuthMode.CREATE_ACCOUNT || mode == AuthMode.RESET_PASSWORD
        val showReset = mode == AuthMode.CREATE_ACCOUNT || mode == AuthMode.RESET_PASSWORD
        val isOtp = mode == AuthMode.OTP_VERIFICATION
        val showCreateOnly = mode == AuthMode.CREATE_ACCOUNT

        requireBinding.createOnlySection.isVisible = showCreateOnly
        // The password section is hidden during forgot-password and code entry. It is shown in
        // the other three modes.
        requireBinding.passwordSection.isVisible =
            mode != AuthMode.OTP_VERIFICATION && mode != AuthMode.FORGOT_PASSWORD
        requireBinding.confirmSection.isVisible = showConfirm
        requireBinding.resetSection.isVisible = showReset
        requireBinding.signInOnlySection.isVisible = mode == AuthMode.SIGN_IN
        requireBinding.otpSection.isVisible = isOtp
        requireBinding.otpHint.isVisible = isOtp
        requireBinding.otpEmailText.isVisible = isOtp
        requireBinding.signInFooter.isVisible = mode == AuthMode.SIGN_IN
        // The footer, with its switch-mode link, appears only in sign-in and create modes.
        requireBinding.footerSection.isVisible = mode == AuthMode.SIGN_IN ||
            mode == AuthMode.CREATE_ACCOUNT
        requireBinding.forgotLink.isVisible = mode == AuthMode.FORGOT_PASSWORD

        requireBinding.headerIcon.setImageResource(
            if (isOtp) R.drawable.ic_email_auth_shield_lock
            else R.drawable.ic_email_auth_envelope
        )

        // Converts the dp margin to pixels: with a density of 2.0, 16 becomes 32 px in create mode
        // and 28 becomes 56 px in the other modes.
        val density = resources.displayMetrics.density
        val params = requireBinding.passwordSection.layoutParams as? LinearLayout.LayoutParams
        params?.topMargin = ((if (showCreateOnly) 16 else 28) * density).toInt()
        requireBinding.passwordSection.layoutParams = params

        when (mode) {
            AuthMode.SIGN_IN -> {
                requireBinding.titleText.setText(R.string.email_auth_sign_in_title)
                requireBinding.subtitleText.setText(R.string.email_auth_sign_in_subtitle)
                requireBinding.passwordInput.setHint(R.string.email_auth_label_password)
                requireBinding.primaryButton.setText(R.string.email_auth_btn_sign_in)
                requireBinding.haveAccountText.setText(R.string.email_auth_no_account)
                requireBinding.switchModeLink.setText(R.string.email_auth_create_account_link)
            }
            AuthMode.CREATE_ACCOUNT -> {
                requireBinding.titleText.setText(R.string.email_auth_create_title)
                requireBinding.subtitleText.setText(R.string.email_auth_create_subtitle)
                requireBinding.passwordInput.setHint(R.string.email_auth_label_password)
                requireBinding.confirmPasswordInput.setHint(
                    R.string.email_auth_label_confirm_password
                )
                requireBinding.primaryButton.setText(R.string.email_auth_btn_create_account)
                requireBinding.haveAccountText.setText(R.string.email_auth_have_account)
                requireBinding.switchModeLink.setText(R.string.email_auth_sign_in_link)
            }
            AuthMode.FORGOT_PASSWORD -> {
                requireBinding.titleText.setText(R.string.email_auth_forgot_title)
                requireBinding.subtitleText.setText(R.string.email_auth_forgot_subtitle)
                requireBinding.primaryButton.setText(R.string.email_auth_btn_send_code)
            }
            AuthMode.OTP_VERIFICATION -> {
                requireBinding.titleText.setText(R.string.email_auth_otp_title)
                requireBinding.subtitleText.setText(R.string.email_auth_otp_subtitle)
                // Shows the address the code was sent to, which the request callback stored in
                // otpEmail before switching modes.
                requireBinding.otpEmailText.text = otpEmail
                requireBinding.primaryButton.setText(R.string.email_auth_btn_verify)
                // Clears the boxes and focuses the first one, so a fresh code is typed from the
                // start.
                getOtpFields().forEach { it.setText("") }
                requireBinding.otp1.requestFocus()
                // Cancels any running countdown first, so two timers never update resendSeconds at
                // the same time.
                resendTimer?.cancel()
                // 5 * 60 gives 300 seconds, which makes a 300000 ms timer that ticks once per
                // second.
                resendSeconds = 5 * 60
                updateResendTimer()
                resendTimer = object : CountDownTimer(
                    (resendSeconds * 1000).toLong(),
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so 299500 ms left is shown as 299 seconds.
                        resendSeconds = (millisUntilFinished / 1000).toInt()
                        updateResendTimer()
                    }

                    override fun onFinish() {
                        resendSeconds = 0
                        updateResendTimer()
                    }
                }.start()
            }
            AuthMode.RESET_PASSWORD -> {
                requireBinding.titleText.setText(R.string.email_auth_reset_password_title)
                requireBinding.subtitleText.setText(R.string.email_auth_reset_password_subtitle)
                requireBinding.passwordInput.setHint(R.string.email_auth_label_new_password)
                requireBinding.confirmPasswordInput.setHint(
                    R.string.email_auth_label_confirm_new_password
                )
                requireBinding.primaryButton.setText(R.string.email_auth_btn_reset_password)
                // Both password fields are emptied on entering reset mode.
                requireBinding.passwordInput.setText("")
                requireBinding.confirmPasswordInput.setText("")
            }
        }
    }

    /**
     * Returns the trimmed email, or null after showing a toast. An empty input and an input that
     * fails Android's EMAIL_ADDRESS pattern are rejected separately, so the message says which
     * problem it is.
     */
    private fun readEmail(): String? {
        val email = requireBinding.emailInput.text
            ?.toString()
            ?.trim()
            .orEmpty()
        if (email.isEmpty()) {
            showError(R.string.email_auth_error_enter_email)
            return null
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError(R.string.email_auth_error_enter_valid_email)
            return null
        }
        return email
    }

    /**
     * Returns the password untrimmed, or null after a toast. With allowSimple false it must match
     * PASSWORD_PATTERN: "Abcdef" passes, "abcdef" fails for lack of an uppercase letter, and "Abc"
     * fails for being shorter than six characters.
     */
    private fun readPassword(password: String?, allowSimple: Boolean): String? {
        val value = password.orEmpty()
        if (value.isEmpty()) {
            showError(R.string.email_auth_error_enter_password)
            return null
        }
        val match = allowSimple || PASSWORD_PATTERN.matches(value)
        if (!match) {
            showError(R.string.email_auth_error_password_rule)
            return null
        }
        return value
    }

    /**
     * While seconds remain, it shows the formatted countdown and disables the greyed-out resend
     * button; 125 seconds gives minutes 2 and seconds 5. At zero the row is hidden and the button
     * is re-enabled with its normal color.
     */
    private fun updateResendTimer() {
        if (resendSeconds > 0) {
            val minutes = resendSeconds / 60
            val seconds = resendSeconds % 60
            requireBinding.resendRow.isVisible = true
            requireBinding.resendTimerText.text = getString(
                R.string.email_auth_otp_resend_timer,
                minutes,
                seconds
            )
            requireBinding.resendButton.isEnabled = false
            requireBinding.resendButton.setTextColor(
                requireContext().getColor(R.color.emailAuthPlaceholder)
            )
        } else {
            requireBinding.resendRow.isVisible = false
            requireBinding.resendButton.isEnabled = true
            requireBinding.resendButton.setTextColor(
                requireContext().getColor(R.color.signInEmailButton)
            )
        }
    }

    private fun showProgress() {
        // Shows the dialog if one already exists; otherwise it creates one through LoadingDialog
        // and keeps it for later calls.
        progressDialog?.show() ?: run {
            progressDialog = LoadingDialog.show(
                requireContext(),
                "",
                false,
                null
            )
        }
    }

    /**
     * Does nothing if no dialog has been created yet.
     */
    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showError(messageRes: Int) {
        showToast(getString(messageRes))
    }

    /**
     * The order of the list is the order in which the code is read and in which focus moves.
     */
    private fun getOtpFields(): List<EditText> = listOf(
        requireBinding.otp1,
        requireBinding.otp2,
        requireBinding.otp3,
        requireBinding.otp4,
        requireBinding.otp5,
        requireBinding.otp6,
    )

    override fun onDestroyView() {
        // Cancels the countdown so its callbacks stop updating the binding once the view is gone.
        // It also drops the progress dialog so the next view creates a new one.
        resendTimer?.cancel()
        dismissProgress()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Requires at least one lowercase and one uppercase letter anywhere in the value, and six
         * or more characters in total.
         */
        @JvmField val PASSWORD_PATTERN: Regex = "^(?=.*[a-z])(?=.*[A-Z]).{6,}$".toRegex()

        /**
         * Switches the field between visible and masked password input, then puts the cursor back
         * at its earlier end position. A negative selectionEnd falls back to 0. The toggle shows
         * ic_visibility_off while the password is visible.
         */
        fun setPasswordVisible(editText: EditText, toggle: ImageView, visible: Boolean) {
            val end = editText.selectionEnd
            editText.inputType = if (visible) {
                InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            editText.setSelection(if (end < 0) 0 else end)
            toggle.setImageResource(
                if (visible) R.drawable.ic_visibility_off else R.drawable.ic_visibility
            )
        }
    }
}
