/*
 * Written for the build: the error text SyncApiRepository gives a failed call: the server's
 * message, else the message of the error body (SyncApiErrorBody), else the fallback with the
 * HTTP status.
 */
package unnamed

import com.google.gson.Gson
import com.ralvedor.sync.network.model.SyncApiErrorBody
import retrofit2.Response

object ApiErrorHelper {
    @JvmStatic
    fun buildErrorMessage(response: Response<*>, message: String?, fallback: String): String {
        if (!message.isNullOrBlank()) return message
        val bodyMessage = try {
            response.errorBody()?.string()?.let { Gson().fromJson(it, SyncApiErrorBody::class.java)?.message }
        } catch (e: Exception) {
            null
        }
        return if (!bodyMessage.isNullOrBlank()) bodyMessage else "$fallback (HTTP ${response.code()})"
    }

    /** The error text of a call that got no answer: the failure's message, else its kind. */
    @JvmStatic
    fun fromThrowable(failure: Throwable): String = failure.message ?: failure.javaClass.simpleName
}
