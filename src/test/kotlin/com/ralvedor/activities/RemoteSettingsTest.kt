/*
 * Tests the remote app settings against a stub sync server that each instance of the class starts
 * itself. The server URL goes into a system property before any activity is built, and the
 * property is cleared again after the test. The test uploads settings through the admin endpoint
 * and starts the recording screen. It polls until the banner switches are set, then checks that a
 * second start shows the update dialog tagged "jv0".
 */
package com.ralvedor.activities

import android.os.Looper
import com.rayo.stubserver.SyncServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdConfig

/**
 * The remote app settings as a start asks for them (the ads SDK up, RecordRouteCallback 11).
 * ConfigLoader binds its API to the server setting once, so the class gets a sandbox of its own.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.ralvedor.activities.remotesettingstest"])
class RemoteSettingsTest {
    private val server = SyncServer(0, null) {}.start()

    init {
        // Set in the initializer, so the property is in place before the test method builds any
        // activity.
        System.setProperty("routerecorder.server", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        // Clearing the property keeps this server's URL out of later tests.
        System.clearProperty("routerecorder.server")
    }

    @Test
    fun serverSettingsSetTheAdSwitchesAndOfferTheUpdateOnTheNextStart() {
        // The settings turn the home banner on, list only "banner" among the ads, and set the
        // update-later minimum above any installed version.
        val put = Request.Builder().url(server.baseUrl + "/admin/settings").put(
            """{"display_update_later_min_app_version":"999.0","display_home_screen_banner":"true","ads":["banner"]}"""
                .toRequestBody("application/json".toMediaType()),
        )
        OkHttpClient().newCall(put.build()).execute().close()

        Robolectric.buildActivity(RecordRouteActivity::class.java).setup()
        val deadline = System.currentTimeMillis() + 5000
        // The settings arrive asynchronously, so the test polls the main looper for at most 5 s of
        // wall-clock time, stopping once the home switch is on.
        while (!AdConfig.showOnHome && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Native ads stay off because only "banner" is listed.
        assertTrue(AdConfig.showOnHome && AdConfig.bannerEnabled && !AdConfig.nativeEnabled)

        // The update dialog is expected only on this second start, after the settings have been
        // loaded.
        val next = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(next.supportFragmentManager.findFragmentByTag("jv0"))
    }
}
