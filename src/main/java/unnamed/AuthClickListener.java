/*
 * One listener type serves every button of the email auth dialog: the index given to the
 * constructor fixes which button it handles, and onClick branches on it, then often on the ordinal
 * of host.mode. Navigation buttons only call host.applyMode or dismiss the dialog. The submit
 * button checks the fields of the current mode, calls host.showLoading, and enqueues the matching
 * SyncApiRepository.api request, with success and failure callbacks bound to the host by a numeric
 * code. The last two indices flip a host flag and pass its new value to
 * EmailAuthFragment.togglePasswordVisibility, so the flag keeps the visibility state between
 * clicks.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralvedor.sync.network.SyncAPIInterface;
import com.ralvedor.sync.network.model.EmailLoginRequest;
import com.ralvedor.sync.network.model.EmailSignupRequest;
import com.ralvedor.sync.network.model.ForgotPasswordRequest;
import com.ralvedor.sync.network.model.ResetPasswordRequest;
import com.ralvedor.sync.network.model.VerifyOtpRequest;
import com.rayo.routerecorder.R;

// Handles the buttons of the email auth dialog; actionIndex selects which button this listener serves.
public final class AuthClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 6 each select a handler. Any other value, negatives included, reaches the
     * default branch, which toggles the confirm-password field.
     */
    public final int actionIndex;
    public final EmailAuthFragment host;

    public AuthClickListener(EmailAuthFragment emailAuthFragment, int i) {
        this.actionIndex = i;
        this.host = emailAuthFragment;
    }

    @Override
    public final void onClick(View view) {
        EmailAuthFragment host;
        switch (this.actionIndex) {
            // Back action. Mode ordinal 0 dismisses the dialog, ordinals 1 and 2 return to
            // SIGN_IN, 3 goes to FORGOT_PASSWORD and 4 to OTP_VERIFICATION.
            case 0:
                host = this.host;
                RegexPattern regexPattern = EmailAuthFragment.PASSWORD_PATTERN;
                int ordinal = host.mode.ordinal();
                if (ordinal != 0) {
                    if (!(ordinal == 1 || ordinal == 2)) {
                        if (ordinal == 3) {
                            host.applyMode(AuthMode.FORGOT_PASSWORD);
                            return;
                        } else if (ordinal == 4) {
                            host.applyMode(AuthMode.OTP_VERIFICATION);
                            return;
                        } else {
                            // Reached for any mode ordinal above 4.
                            ExhaustiveEventGuard.unexpectedBranch();
                            return;
                        }
                    }
                    host.applyMode(AuthMode.SIGN_IN);
                    return;
                }
                host.dismissAllowingStateLoss();
                return;
            // Submit action. The mode ordinal picks which fields are checked and which request is
            // sent, and each path returns on the first failed check without sending a request.
            case 1:
                host = this.host;
                RegexPattern regexPattern2 = EmailAuthFragment.PASSWORD_PATTERN;
                switch (host.mode.ordinal()) {
                    case 0: {
                        // A null from validateEmail or validatePassword means the check failed, so
                        // the submit ends with no loading state and no request.
                        String email = host.validateEmail();
                        if (email != null) {
                            Editable text = ((SignUpOtpBinding) host.getBinding()).etPassword.getText();
                            // The second argument is true only on this login path and false on the
                            // sign-up and reset paths.
                            String password = host.validatePassword(text != null ? text.toString() : null, true);
                            if (password != null) {
                                host.showLoading();
                                // EmailAuthCallback codes used in this listener are 2 and 3 for
                                // login, 0 and 1 for sign-up, 6 and 7 for reset, and 4 and 5 for
                                // resend. Codes 8 and 9 are the failure handlers of the
                                // forgot-password and OTP requests.
                                EmailAuthCallback onSuccess = new EmailAuthCallback(host, 2);
                                EmailAuthCallback onFailure = new EmailAuthCallback(host, 3);
                                // LoggingCallback receives a failure message and the API method
                                // name along with both callbacks.
                                SyncApiRepository.api.loginWithEmail(new EmailLoginRequest(email, password))
                                        .enqueue(new LoggingCallback(onSuccess, "Login failed", "loginWithEmail", onFailure));
                            }
                        }
                        return;
                    }
                    case 1: {
                        Editable nameText = ((SignUpOtpBinding) host.getBinding()).etName.getText();
                        String rawName;
                        String name;
                        // The name is trimmed before the emptiness check, so input such as "   "
                        // trims to length 0 and shows the enter-name toast. A null Editable is
                        // handled the same way.
                        if (nameText != null && (rawName = nameText.toString()) != null) {
                            name = StringUtils.trim(rawName).toString();
                        } else {
                            name = null;
                        }
                        if (name == null) {
                            name = "";
                        }
                        if (name.length() == 0) {
                            host.showToastResource(R.string.email_auth_error_enter_name);
                            return;
                        }
                        // Checks run in a fixed order (name, email, password, confirmation), and
                        // only the first failure is reported.
                        String email = host.validateEmail();
                        if (email == null) {
                            return;
                        }
                        Editable passwordText = ((SignUpOtpBinding) host.getBinding()).etPassword.getText();
                        String password = host.validatePassword(passwordText != null ? passwordText.toString() : null, false);
                        if (password == null) {
                            return;
                        }
                        Editable confirmText = ((SignUpOtpBinding) host.getBinding()).etConfirmPassword.getText();
                        String confirmPassword = confirmText != null ? confirmText.toString() : null;
                        if (confirmPassword == null) {
                            confirmPassword = "";
                        }
                        // An empty confirmation gets its own toast before the equality test, so a
                        // blank field is never reported as a mismatch.
                        if (confirmPassword.length() == 0) {
                            host.showToastResource(R.string.email_auth_error_enter_confirm_password);
                        } else if (!password.equals(confirmPassword)) {
                            host.showToastResource(R.string.email_auth_error_password_mismatch);
                        } else {
                            host.showLoading();
                            EmailAuthCallback onSuccess = new EmailAuthCallback(host, 0);
                            EmailAuthCallback onFailure = new EmailAuthCallback(host, 1);
                            SyncApiRepository.api.signupWithEmail(new EmailSignupRequest(email, password, name))
                                    .enqueue(new LoggingCallback(onSuccess, "Sign up failed", "signupWithEmail", onFailure));
                        }
                        return;
                    }
                    // Forgot-password request. On success, CapturedArgsCallback is handed the host
                    // and the validated email.
                    case 2: {
                        String email = host.validateEmail();
                        if (email != null) {
                            host.showLoading();
                            CapturedArgsCallback onSuccess = new CapturedArgsCallback(2, host, email);
                            EmailAuthCallback onFailure = new EmailAuthCallback(host, 8);
                            SyncApiRepository.api.forgotPassword(new ForgotPasswordRequest(email))
                                    .enqueue(new ServiceCallbackHandler(4, onSuccess, onFailure, false));
                        }
                        return;
                    }
                    case 3: {
                        // The OTP is built from the OTP fields, each mapped through
                        // RouteQueryMapper(2) and joined with no separator. It must be exactly 6
                        // characters, so a result of 5 characters shows the incomplete toast and
                        // sends nothing.
                        String otp = CollectionUtil.joinToString((Iterable) host.getOtpFields(), "", null, null, 0, new RouteQueryMapper(2), 30);
                        if (otp.length() != 6) {
                            host.showToastResource(R.string.email_auth_error_otp_incomplete);
                            return;
                        }
                        host.showLoading();
                        SyncAPIInterface api = SyncApiRepository.api;
                        String email = host.email;
                        // On success, CapturedArgsAction is given the host and the entered OTP.
                        CapturedArgsAction onSuccess = new CapturedArgsAction(2, host, otp);
                        EmailAuthCallback onFailure = new EmailAuthCallback(host, 9);
                        // getClass() on a null host.email throws NullPointerException here, after
                        // the loading state is shown but before the request is built.
                        email.getClass();
                        SyncApiRepository.api.verifyOtp(new VerifyOtpRequest(email, otp))
                                .enqueue(new ServiceCallbackHandler(9, onSuccess, onFailure, false));
                        return;
                    }
                    case 4: {
                        Editable passwordText = ((SignUpOtpBinding) host.getBinding()).etPassword.getText();
                        String password = host.validatePassword(passwordText != null ? passwordText.toString() : null, false);
                        if (password != null) {
                            Editable confirmText = ((SignUpOtpBinding) host.getBinding()).etConfirmPassword.getText();
                            String confirmPassword = confirmText != null ? confirmText.toString() : null;
                            if (confirmPassword == null) {
                                confirmPassword = "";
                            }
                            if (confirmPassword.length() == 0) {
                                host.showToastResource(R.string.email_auth_error_enter_confirm_password);
                            } else if (!password.equals(confirmPassword)) {
                                host.showToastResource(R.string.email_auth_error_password_mismatch);
                            } else {
                                host.showLoading();
                                SyncAPIInterface api = SyncApiRepository.api;
                                String email = host.email;
                                String resetToken = host.resetToken;
                                EmailAuthCallback onSuccess = new EmailAuthCallback(host, 6);
                                EmailAuthCallback onFailure = new EmailAuthCallback(host, 7);
                                email.getClass();
                                // The same check is applied to resetToken. Both host fields must
                                // be non-null, or the click throws after showLoading.
                                resetToken.getClass();
                                // The request carries both the password and its confirmation,
                                // which already match at this point.
                                SyncApiRepository.api.resetPassword(new ResetPasswordRequest(email, resetToken, password, confirmPassword))
                                        .enqueue(new ServiceCallbackHandler(7, onSuccess, onFailure, false));
                            }
                        }
                        return;
                    }
                    default:
                        ExhaustiveEventGuard.unexpectedBranch();
                        return;
                }
            // Switch link. Mode ordinal 0 goes to CREATE_ACCOUNT and ordinal 1 goes to SIGN_IN; in
            // any other mode the click does nothing.
            case 2:
                host = this.host;
                RegexPattern regexPattern3 = EmailAuthFragment.PASSWORD_PATTERN;
                int ordinal2 = host.mode.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        host.applyMode(AuthMode.SIGN_IN);
                        return;
                    }
                    return;
                }
                host.applyMode(AuthMode.CREATE_ACCOUNT);
                return;
            // Always returns to SIGN_IN, whatever the current mode.
            case 3:
                host = this.host;
                RegexPattern regexPattern4 = EmailAuthFragment.PASSWORD_PATTERN;
                host.applyMode(AuthMode.SIGN_IN);
                return;
            // Always opens FORGOT_PASSWORD.
            case 4:
                host = this.host;
                RegexPattern regexPattern5 = EmailAuthFragment.PASSWORD_PATTERN;
                host.applyMode(AuthMode.FORGOT_PASSWORD);
                return;
            // Resend action. The click is ignored while remainingSeconds is above 0 or host.email
            // is blank. Otherwise it repeats the forgot-password request, using callback codes 4
            // and 5 instead of the submit path's CapturedArgsCallback.
            case 5:
                host = this.host;
                RegexPattern regexPattern6 = EmailAuthFragment.PASSWORD_PATTERN;
                if (host.remainingSeconds <= 0 && !StringUtils.isBlank(host.email)) {
                    host.showLoading();
                    SyncAPIInterface api = SyncApiRepository.api;
                    String email = host.email;
                    EmailAuthCallback onSuccess = new EmailAuthCallback(host, 4);
                    EmailAuthCallback onFailure = new EmailAuthCallback(host, 5);
                    email.getClass();
                    SyncApiRepository.api.forgotPassword(new ForgotPasswordRequest(email))
                            .enqueue(new ServiceCallbackHandler(4, onSuccess, onFailure, false));
                    return;
                }
                return;
            // Password eye toggle. host.isProcessing is flipped first and its new value is what
            // togglePasswordVisibility receives, so consecutive clicks alternate.
            case 6:
                host = this.host;
                host.isProcessing = !host.isProcessing;
                EditText editText = ((SignUpOtpBinding) host.getBinding()).etPassword;
                editText.getClass();
                ImageView imageView = ((SignUpOtpBinding) host.getBinding()).btnTogglePassword;
                imageView.getClass();
                EmailAuthFragment.togglePasswordVisibility(editText, imageView, host.isProcessing);
                return;
            // Confirm-password eye toggle, following the same pattern with host.isCodeSent as the
            // stored state.
            default:
                host = this.host;
                host.isCodeSent = !host.isCodeSent;
                EditText editText2 = ((SignUpOtpBinding) host.getBinding()).etConfirmPassword;
                editText2.getClass();
                ImageView imageView2 = ((SignUpOtpBinding) host.getBinding()).btnToggleConfirmPassword;
                imageView2.getClass();
                EmailAuthFragment.togglePasswordVisibility(editText2, imageView2, host.isCodeSent);
                return;
        }
    }
}
