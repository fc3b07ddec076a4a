/*
 * Creates a share code on the stub server, starts LiveLocationShareService with that code for 30
 * minutes, and pushes one GPS reading. It then polls the server's live page until the reading's
 * coordinates appear. Each round fetches the page over HTTP and idles the main looper in between,
 * since the reading passes through a main-thread handler before it is sent.
 */
package com.ralvedor.service

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.ralvedor.sync.network.model.GenerateLiveLinkRequest
import com.rayo.stubserver.SyncServer
import java.net.URL
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LiveLocationApi

@RunWith(RobolectricTestRunner::class)
class LiveLocationShareServiceTest {
    /**
     * Property initialisers and init run in declaration order, so the server exists before init
     * publishes its URL for the app's clients.
     */
    private val server = SyncServer(0, null) {}.start()

    init {
        System.setProperty("routerecorder.server", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        WorkManagerImpl.setDelegate(null) // the service's WorkManager goes with this test's application
        System.clearProperty("routerecorder.server")
    }

    @Test
    fun aFixWhileSharingReachesTheServerUnderTheShareCode() {
        val code = LiveLocationApi.getInstance()
            .generateLiveLocationLink(GenerateLiveLinkRequest(30, "device-1", "Ana", 40.0, -3.0, 10.0))
            .execute().body()!!.data!!.uniqueCode!!
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val intent = Intent(app, LiveLocationShareService::class.java)
            .putExtra("extra_unique_code", code).putExtra("extra_duration_minutes", 30)
        val service = Robolectric.buildService(LiveLocationShareService::class.java, intent).create().startCommand(0, 1)

        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.4168; longitude = -3.7038; accuracy = 8f; time = System.currentTimeMillis()
            // A single reading, so a fixed 1 s elapsed-realtime stamp is enough.
            elapsedRealtimeNanos = 1_000_000_000L
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)

        val page = { URL("${server.baseUrl}/live/$code").readText() }
        val deadline = System.currentTimeMillis() + 10_000
        while (!page().contains("40.4168") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle() // the fix is handed on through the main handler
        }
        // Read once more after the loop so the failure message shows the page as it stood at the
        // end.
        val shown = page()
        service.destroy()
        // Expects the server to render the shared coordinates in exactly this text.
        assertTrue(shown, shown.contains("Last location: 40.4168, -3.7038"))
    }
}
