/*
 * Written for the build (the first commit lacks it): the app's analytics entry that the saved-routes
 * screen logs "route_list_viewed" through. No analytics back end is in the tree, so an event and its
 * parameters are written to the log. R8 merged the ads SDK's error base into the same class: its
 * members that ErrorDetails overrides are here too. Only the members the built callers use are here.
 */
package unnamed

import android.os.Bundle
import android.util.Log

open class AbstractErrorInfo {
    /** Logs one event; the parameters come first, the event name second. */
    fun logEvent(params: Bundle, name: String) {
        Log.i("Analytics", "event $name $params")
    }

    /** The code, domain and message of an error this stands for (the ads SDK's errors, as ErrorDetails). */
    open fun errorCode(): Int? = null

    open fun errorDomain(): String = ""

    open fun errorMessage(): String = ""

    companion object {
        private val instance = AbstractErrorInfo()

        @JvmStatic
        fun getInstance(): AbstractErrorInfo = instance
    }
}
