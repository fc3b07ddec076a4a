package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralvedor.sync.network.model.GoogleLoginData
import com.ralvedor.sync.network.model.GoogleLoginResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Written from its callers: the Retrofit callback of the sync server's login calls
 * (RecordRouteCallback sends loginWithGoogle with it; AuthClickListener sends loginWithEmail with
 * the same four arguments as LoggingCallback). A login that comes back with its user is stored as
 * the session (SyncApiRepository.saveGoogleLogin) and handed to onSuccess; anything else gives
 * onFailure the error text (the server's message, else the fallback), and a call that fails is
 * logged under the call's name. Both are called on the main thread, as Android's Retrofit does.
 */
class ApiResponseCallback(
    private val onSuccess: (GoogleLoginData) -> Any?,
    private val fallback: String,
    private val callName: String,
    private val onFailure: (String) -> Any?,
) : Callback<GoogleLoginResponse> {
    private val main = Handler(Looper.getMainLooper())

    override fun onResponse(call: Call<GoogleLoginResponse>, response: Response<GoogleLoginResponse>) {
        val body = response.body()
        val data = body?.data
        if (response.isSuccessful && body?.success == 1 && data != null) {
            SyncApiRepository.saveGoogleLogin(data)
            main.post { onSuccess(data) }
        } else {
            val error = ApiErrorHelper.buildErrorMessage(response, body?.message, fallback)
            main.post { onFailure(error) }
        }
    }

    override fun onFailure(call: Call<GoogleLoginResponse>, t: Throwable) {
        Log.e("SyncAPIRepository", "$callName failed", t)
        main.post { onFailure(t.message ?: fallback) }
    }
}
