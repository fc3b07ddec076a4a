package unnamed

import android.os.Looper
import com.ralvedor.RouteRecordApp
import com.rayo.stubserver.SyncServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The remote app settings request (as RecordRouteCallback sends it) leaves the update versions on the app. */
@RunWith(RobolectricTestRunner::class)
class RemoteSettingsTest {
    private val server = SyncServer(0, null) {}.start()

    init {
        System.setProperty("routerecorder.server", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("routerecorder.server")
    }

    @Test
    fun settingsAnswerKeepsTheUpdateVersions() {
        val put = Request.Builder().url(server.baseUrl + "/admin/settings")
            .put("""{"force_update_min_app_version":"9.1","display_update_later_min_app_version":"9.0"}""".toRequestBody("application/json".toMediaType()))
        OkHttpClient().newCall(put.build()).execute().close()

        ConfigLoader.api.getConfiguration("route_recorder", "5.7").enqueue(ConfigCallback(10))
        val deadline = System.currentTimeMillis() + 5000
        while (RouteRecordApp.forceUpdateMinAppVersion == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("9.1", RouteRecordApp.forceUpdateMinAppVersion)
        assertEquals("9.0", RouteRecordApp.displayUpdateLaterMinAppVersion)
    }
}
