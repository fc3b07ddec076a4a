package unnamed

import android.os.Handler
import android.os.Looper
import com.ralvedor.sync.network.model.MessageOnlyResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Retrofit callback of the account calls that answer with a message only, as
 * ServiceCallbackHandler's app kinds do it (kind 8 the profile update, kind 6 the account-deletion
 * request, which DeleteAccountListener sends through it; DialogButtonClickListener now runs
 * ServiceCallbackHandler itself). Success (HTTP 2xx and success 1) hands on the server's message ("" when it
 * has none), anything else the error text; both on the main thread, as Android's Retrofit does.
 */
class ApiCallback(
    private val kind: Int,
    private val onSuccess: (String) -> Unit,
    private val onFailure: (String) -> Unit,
    private val flag: Boolean,
) : Callback<MessageOnlyResponse> {
    private val main = Handler(Looper.getMainLooper())
    private val fallback get() = when (kind) {
        8 -> "Unable to update profile"
        6 -> "Unable to request account deletion"
        else -> "Request failed"
    }

    override fun onResponse(call: Call<MessageOnlyResponse>, response: Response<MessageOnlyResponse>) {
        val body = response.body()
        if (response.isSuccessful && body?.success == 1) {
            // Kind 6, the account-deletion request: stored on success, before the callback runs.
            if (kind == 6) MapPrefs.put(true, "pref_account_deletion_requested")
            main.post { onSuccess(body.message ?: "") }
        } else {
            val error = ApiErrorHelper.buildErrorMessage(response, body?.message, fallback)
            main.post { onFailure(error) }
        }
    }

    override fun onFailure(call: Call<MessageOnlyResponse>, t: Throwable) {
        main.post { onFailure(t.message ?: fallback) }
    }
}
