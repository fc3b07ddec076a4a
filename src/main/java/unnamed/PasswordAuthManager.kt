package unnamed

import android.os.Handler
import android.os.Looper
import com.ralvedor.sync.network.model.EmailLoginRequest
import com.ralvedor.sync.network.model.EmailSignupRequest
import com.ralvedor.sync.network.model.ForgotPasswordRequest
import com.ralvedor.sync.network.model.ResetPasswordRequest
import com.ralvedor.sync.network.model.VerifyOtpRequest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Written from its caller, EmailAuthFragment: the email account calls of the sync server, each
 * sent with SyncApiRepository.api and answered on the main thread as (success, error message).
 * Login goes through ApiResponseCallback, which stores the session (token under pref_auth_token).
 * The error text is the server's, as ApiErrorHelper gives it.
 */
class PasswordAuthManager {
    private val main = Handler(Looper.getMainLooper())

    /** Sent as AuthClickListener sends it; ApiResponseCallback stores the session. */
    fun signInWithEmail(email: String, password: String, callback: (Boolean, String?) -> Unit) {
        SyncApiRepository.api.loginWithEmail(EmailLoginRequest(email, password)).enqueue(ApiResponseCallback(
            { callback(true, null) }, "Login failed", "loginWithEmail", { callback(false, it) }))
    }

    /** The sign-up form has no name field, so the name sent is the part of the email before '@'. */
    fun sendSignUpOtp(email: String, password: String, callback: (Boolean, String?) -> Unit) {
        val request = EmailSignupRequest(email, password, email.substringBefore('@'))
        send(SyncApiRepository.api.signupWithEmail(request), "Sign up failed", callback) { if (it.success == 1) Unit else null }
    }

    /** After the code is accepted, signs in with the password kept from sign-up (none kept: done). */
    fun verifyEmailOtpAndSignIn(email: String, code: String, password: String, callback: (Boolean, String?) -> Unit) {
        send(SyncApiRepository.api.verifyOtp(VerifyOtpRequest(email, code)), "OTP verification failed", { ok, error ->
            if (ok && password.isNotEmpty()) signInWithEmail(email, password, callback) else callback(ok, error)
        }) { if (it.success == 1 && it.data?.verified == true) Unit else null }
    }

    fun sendResetPasswordCode(email: String, callback: (Boolean, String?) -> Unit) {
        send(SyncApiRepository.api.forgotPassword(ForgotPasswordRequest(email)), "Unable to send code", callback) {
            if (it.success == 1) Unit else null
        }
    }

    fun resetPasswordWithCode(email: String, code: String, password: String, callback: (Boolean, String?) -> Unit) {
        val request = ResetPasswordRequest(email, code, password, password)
        send(SyncApiRepository.api.resetPassword(request), "Password reset failed", callback) { if (it.success == 1) Unit else null }
    }

    /** accept returns null for a body that is not a success; the callback then gets the error text. */
    private fun <T> send(call: Call<T>, fallback: String, callback: (Boolean, String?) -> Unit, accept: (T) -> Any?) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                val accepted = response.isSuccessful && body != null && accept(body) != null
                val error = if (accepted) null else ApiErrorHelper.buildErrorMessage(response, null, fallback)
                main.post { callback(accepted, error) }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                main.post { callback(false, t.message ?: fallback) }
            }
        })
    }
}
