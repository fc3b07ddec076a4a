/*
 * Drives the live-location share dialog against a local stub sync server, both in a bare activity
 * and from the record screen's share button. A signed-in state comes from putting a token in
 * MapPrefs. The dialog reports its link through the listener into the link field, and start()
 * waits on that field or on the dialog going away. @Before grants location and notification
 * permissions and exempts the app from battery optimization. @After stops the server and clears
 * the prefs, the system property and the app database.
 */
package unnamed

import android.Manifest
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.sync.network.model.GenerateLiveLinkData
import com.rayo.routerecorder.R
import com.rayo.stubserver.SyncServer
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ShareLiveLocationDialogTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server. Its base URL is
     * put in the system property that stop() clears.
     */
    private val server = SyncServer(0, null) {}.start().also { System.setProperty("routerecorder.server", it.baseUrl) }
    /**
     * Stays null unless the dialog's listener reports a generated link.
     */
    private var link: GenerateLiveLinkData? = null

    @After
    fun stop() {
        server.stop()
        MapPrefs.prefs.edit().clear().commit() // MapPrefs keeps the first test's store
        System.clearProperty("routerecorder.server")
        AppDatabase.INSTANCE?.close() // the home screen's view model opened it
        AppDatabase.INSTANCE = null
    }

    @Before
    fun grant() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS)
        // With the exemption set, Start does not stop at the battery prompt; the rotation test
        // turns it off again to reach that prompt.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    private fun openDialog(): ShareLiveLocationDialog {
        // The theme is set before setup so the dialog's views inflate with the app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The record screen hands its last fix in and receives the link (RouteRecordClickListener case 0).
        val dialog = ShareLiveLocationDialog(object : ShareLocationListener {
            override fun onLiveLocationLinkGenerated(link: GenerateLiveLinkData, displayName: String) { this@ShareLiveLocationDialogTest.link = link }
        })
        // These coordinates are what the shared page is expected to show as the last location.
        dialog.arguments = bundleOf("arg_latitude" to 40.4168, "arg_longitude" to -3.7038, "arg_accuracy" to 8f)
        dialog.show(activity.supportFragmentManager, "lu0")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun start(dialog: ShareLiveLocationDialog) {
        dialog.requireView().findViewById<EditText>(R.id.etDisplayName).setText("Ana")
        dialog.requireView().findViewById<View>(R.id.btnStartSharing).performClick()
        val end = System.currentTimeMillis() + 10_000
        // Ends on the first of three events: a link arrives, the dialog is removed, or 10 s pass.
        // The caller's assertions tell which one happened.
        while (link == null && dialog.isAdded && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The home screen of a signed-in user, with the share dialog opened from its button. */
    private fun openTheShareDialogOnTheHomeScreen(): ActivityController<RecordRouteActivity> {
        MapPrefs.put("session-token", "pref_auth_token")
        // Resets the shared click guard so a click from an earlier test does not block the share
        // button.
        ClickDebouncer.lastClickTime = 0L
        val screen = Robolectric.buildActivity(RecordRouteActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the buttons' one-second guard
        // The dialog this opens is a child of the home fragment, tagged "xu0".
        screen.get().homeFragment.binding.btnShareLocation.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun aSignedInUserGetsALiveLinkThatShowsWhereTheyAre() {
        MapPrefs.put("session-token", "pref_auth_token")
        start(openDialog())
        val page = URL(link!!.shareUrl).readText()
        // The page must carry both the display name typed in start() and the coordinates passed in
        // the dialog's arguments.
        assertTrue(page, page.contains("Ana") && page.contains("Last location: 40.4168, -3.7038"))
    }

    @Test
    fun aSignedOutUserGetsNoLinkAndTheSheetCloses() {
        // No session token is stored here, and the test expects no link and the dialog gone.
        val dialog = openDialog()
        start(dialog)
        assertNull(link)
        assertFalse(dialog.isAdded)
    }

    /** With the server out of reach the request fails, and Start is usable again for another try. */
    @Test
    fun aFailedLinkRequestLeavesStartUsable() {
        MapPrefs.put("session-token", "pref_auth_token")
        // Stopped before the dialog opens, so the link request cannot reach it.
        server.stop()
        val dialog = openDialog()
        val button = dialog.requireView().findViewById<View>(R.id.btnStartSharing)
        button.performClick()
        val end = System.currentTimeMillis() + 10_000
        // A do-while runs the looper at least once after the click before isEnabled is read. The
        // loop then waits until the button is enabled again or 10 s pass.
        do {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!button.isEnabled && System.currentTimeMillis() < end)
        assertNull(link)
        assertTrue(button.isEnabled)
    }

    /** A rotation while the battery prompt is open leaves no dead prompt behind, whose Allow would do nothing. */
    @Test
    fun aRotationWhileTheBatteryPromptIsOpenLeavesNoDeadPrompt() {
        val app = RuntimeEnvironment.getApplication()
        // Without the exemption, Start opens the battery prompt as a child of the share dialog.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, false)
        val screen = openTheShareDialogOnTheHomeScreen()
        val shown = screen.get().homeFragment.childFragmentManager.findFragmentByTag("xu0") as ShareLiveLocationDialog
        shown.requireView().findViewById<EditText>(R.id.etDisplayName).setText("Ana")
        shown.requireView().findViewById<View>(R.id.btnStartSharing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown.childFragmentManager.findFragmentByTag("battery_optimization_prompt") != null)
        // recreate rebuilds the activity, so the home fragment and dialog found above are stale
        // afterwards.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The restored home screen holds the restored share dialog.
        val dialog = screen.get().supportFragmentManager.fragments.firstNotNullOf { it.childFragmentManager.findFragmentByTag("xu0") as? ShareLiveLocationDialog }
        assertNull(dialog.childFragmentManager.findFragmentByTag("battery_optimization_prompt"))
    }

    /** From the home screen's share button: once the link exists the share starts and the dialog closes for the status sheet. */
    @Test
    fun onTheHomeScreenTheLinkStartsTheShareAndClosesTheDialog() {
        val home = openTheShareDialogOnTheHomeScreen().get().homeFragment
        start(home.childFragmentManager.findFragmentByTag("xu0") as ShareLiveLocationDialog)
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedService takes the intent of the service the share started. Its
        // extra_share_url should serve a page with the typed name.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertTrue(URL(service.getStringExtra("extra_share_url")).readText().contains("Ana"))
        // Once the share has started, the dialog is gone from the home fragment.
        assertNull(home.childFragmentManager.findFragmentByTag("xu0"))
    }
}
