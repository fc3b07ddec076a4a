package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor of the app's API clients, written from its callers (DependencyProvider
 * cases 17 and 23 add kinds 4, 5 and 7). Kind 7, on the sync-server client, sends the session
 * token that login saved under pref_auth_token (read as SyncApiRepository.isLoggedIn reads it)
 * as "Authorization: Bearer <token>"; with no token saved the request goes out unchanged. The other kinds pass the request on as it is.
 */
class ConfigInterceptor(private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (kind != 7) return chain.proceed(request)
        val token = PrefsStore.get(MapPrefs.prefs, "pref_auth_token") as? String
        if (token.isNullOrEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
