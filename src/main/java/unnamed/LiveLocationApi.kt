package unnamed

import android.os.Handler
import android.os.Looper
import com.ralvedor.sync.network.SyncAPIInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's own sync-server API, as the expiry worker (CaseSuspendLambda case 3) reaches it.
 * Built as DependencyProvider case 23 builds it: 30-second timeouts, the base URL from the
 * routerecorder.server setting plus "/api/", Gson, and its ConfigInterceptor 7, which sends the
 * saved session token (its kind 4 passes requests on unchanged, so it is left out). Callbacks
 * come on the main thread, as Retrofit gives them on Android (on a plain JVM host it would not).
 */
object LiveLocationApi {
    @JvmStatic
    fun getInstance(): SyncAPIInterface = Retrofit.Builder()
        .baseUrl(System.getProperty("routerecorder.server", "https://sync.example") + "/api/")
        .client(OkHttpClient.Builder().addInterceptor(ConfigInterceptor(7)).connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build().create(SyncAPIInterface::class.java)
}
