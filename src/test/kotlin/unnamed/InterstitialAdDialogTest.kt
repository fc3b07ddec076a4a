/*
 * Each test starts its own SyncServer, which keeps ad state in a temp file, and points the app at
 * it through the routerecorder.server property. The first test posts an ad whose image is a local
 * PNG, shows InterstitialAdDialog, waits for the image and closes the dialog. The second serves an
 * ad into a banner and checks that a touch is counted in the server's state file. After each test
 * the server stops, the property and the file are removed, and CurrentAd's ids are emptied so they
 * do not carry over.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rayo.routerecorder.R
import com.rayo.stubserver.SyncServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** House ads: the interstitial asks the ad server for an ad, shows its image and closes; a banner touch reports its click. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdDialogTest {
    /**
     * createTempFile reserves a unique name; deleting the file at once leaves the path free for
     * the server to write its state.
     */
    private val stateFile = File.createTempFile("ads", ".json").also { it.delete() }
    private val server = SyncServer(0, stateFile) {}.start()

    init {
        // Set in the constructor, so the property exists before any test code reaches the ad
        // server.
        System.setProperty("routerecorder.server", server.baseUrl)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("routerecorder.server")
        stateFile.delete()
        CurrentAd.adId = ""
        CurrentAd.campaignId = ""
    }

    @Test
    fun servedAdImageIsShownAndClosed() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val image = File(activity.cacheDir, "interstitial.png")
        // A 3 by 2 PNG; its width of 3 is checked once it is shown.
        image.outputStream().use { Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The image URL is the file's own URI, so loading the image needs no network.
        val ad = """{"ad_id":"ad-7","campaign_id":"c-1","android_interstitial_image_url":"${image.toURI()}"}"""
        // Posting to /admin/ads sets the ad the server hands out.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/admin/ads").post(ad.toRequestBody("application/json".toMediaType())).build()).execute().close()

        val dialog = InterstitialAdDialog()
        dialog.show(activity.supportFragmentManager, "interstitial")
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the image to be set, idling the main looper between checks.
        while (dialog.binding.adImage.drawable == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(3, (dialog.binding.adImage.drawable as BitmapDrawable).bitmap.width)
        // The loading view is hidden once the image is shown.
        assertEquals(View.GONE, dialog.binding.loadingView.visibility)
        dialog.binding.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Closing removed the dialog from the fragment manager.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun houseBannerTouchPostsTheClickToTheAdServer() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val ad = """{"ad_id":"ad-9","campaign_id":"c-2"}"""
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/admin/ads").post(ad.toRequestBody("application/json".toMediaType())).build()).execute().close()
        val banner = AdBannerView(activity)
        // run() executes the ad-serve request on this thread, so CurrentAd is filled when it
        // returns.
        DispatchTask2("v1/ad-serve", JSONObject().put("os", "ANDROID"), AdServeCallback(banner, 9), 3).run()
        assertEquals("ad-9", CurrentAd.adId)

        // A single ACTION_DOWN event at the origin counts as the click.
        banner.onTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        val deadline = System.currentTimeMillis() + 5000
        // The click is reported without blocking the touch, so the test polls until the state file
        // records one click for ad-9.
        while (!(stateFile.isFile && stateFile.readText().contains("\"ad-9\":1")) && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(stateFile.readText().contains("\"ad-9\":1"))
    }
}
