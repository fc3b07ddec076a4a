package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.sync.network.model.MeData
import com.rayo.routerecorder.R
import com.rayo.stubserver.SyncServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The email account through EmailAuthFragment, ChangePasswordDialog, EditProfileDialog and the drawer's logout as the
 * user drives them, against the replacement server (its log stands for the mail with the code).
 * SyncApiRepository binds its API to the server setting once, so the server lives for the class,
 * which gets a sandbox of its own (the instrumentedPackages entry only sets its configuration apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed.accounttest"])
class AccountTest {
    companion object {
        private val log = CopyOnWriteArrayList<String>()
        private val server = SyncServer(0, null) { log.add(it) }.start()
            .also { System.setProperty("routerecorder.server", it.baseUrl) }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("routerecorder.server")
        }
    }

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun open(): EmailAuthFragment = EmailAuthFragment().also {
        it.passwordAuthManager = PasswordAuthManager()
        it.show(activity.supportFragmentManager, "auth")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun until(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    private fun mailedOtp(email: String, purpose: String = "signup") =
        log.mapNotNull { Regex("OTP for $email \\($purpose\\): (\\d{6})").find(it)?.groupValues?.get(1) }.last()

    private fun typeCode(b: EmailAuthBinding, otp: String) =
        listOf(b.otp1, b.otp2, b.otp3, b.otp4, b.otp5, b.otp6).forEachIndexed { i, box -> box.setText(otp[i].toString()) }

    /** Forgot password from sign-in, then the mailed reset code; the dialog asks for the new password. */
    private fun askForTheNewPasswordWithTheMailedResetCode(b: EmailAuthBinding, email: String) {
        b.signInOnlySection.performClick()
        b.emailInput.setText(email)
        b.primaryButton.performClick()
        until { b.otpSection.visibility == View.VISIBLE }
        typeCode(b, mailedOtp(email, "reset"))
        b.primaryButton.performClick()
        until { b.passwordSection.visibility == View.VISIBLE && b.otpSection.visibility != View.VISIBLE }
    }

    /** Create account, then the mailed code in the six boxes; the dialog closes once logged in. */
    private fun signUp(email: String, password: String) {
        val dialog = open()
        val b = dialog.binding
        b.switchModeLink.performClick()
        b.emailInput.setText(email)
        b.passwordInput.setText(password)
        b.confirmPasswordInput.setText(password)
        b.primaryButton.performClick()
        until { b.otpSection.visibility == View.VISIBLE }
        assertEquals(email, b.otpEmailText.text.toString())

        typeCode(b, mailedOtp(email))
        b.primaryButton.performClick()
        until { !dialog.isAdded }
    }

    @Test
    fun signUpWithTheMailedCodeLogsInAndLogoutClearsTheSession() {
        signUp("ann@example.com", "Secret1a")
        assertTrue(SyncApiRepository.isLoggedIn())
        // The profile call is authorised by the saved token alone (ConfigInterceptor 7).
        assertEquals("ann@example.com", (SyncApiRepository.fetchProfile() as MeData).email)

        // Logout from the recording screen's drawer (online): a sync, then LogoutTask's wipe and
        // Google sign-out, after which the drawer shows the signed-out panel.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val screen = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        assertTrue(screen.loggedIn)
        screen.navigateToDestination(R.id.logout)
        until { !screen.loggedIn }
        assertFalse(SyncApiRepository.isLoggedIn())
        assertFalse(SyncApiRepository.fetchProfile() is MeData)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        signUp("bob@example.com", "Secret1a")
        SyncApiRepository.clearUserPreferences()

        val login = open().binding
        login.emailInput.setText("bob@example.com")
        login.passwordInput.setText("Wrong1aa")
        login.primaryButton.performClick()
        until { ShadowToast.getTextOfLatestToast() == "Invalid email or password" }
        assertFalse(SyncApiRepository.isLoggedIn())
    }

    @Test
    fun forgotPasswordSetsANewOneWithTheMailedCode() {
        signUp("cid@example.com", "Secret1a")
        SyncApiRepository.clearUserPreferences()

        val dialog = open()
        val b = dialog.binding
        askForTheNewPasswordWithTheMailedResetCode(b, "cid@example.com")
        b.passwordInput.setText("Changed1b")
        b.confirmPasswordInput.setText("Changed1b")
        b.primaryButton.performClick()
        until { b.signInOnlySection.visibility == View.VISIBLE }

        b.passwordInput.setText("Changed1b")
        b.primaryButton.performClick()
        until { !dialog.isAdded }
        assertTrue(SyncApiRepository.isLoggedIn())
    }

    /** A sign-up code asked for and left, then forgot password in the same dialog: the mailed code leads to the new password. */
    @Test
    fun forgotPasswordAfterALeftSignUpAsksForTheNewPassword() {
        val b = open().binding
        b.switchModeLink.performClick()
        b.emailInput.setText("fay@example.com")
        b.passwordInput.setText("Secret1a")
        b.confirmPasswordInput.setText("Secret1a")
        b.primaryButton.performClick()
        until { b.otpSection.visibility == View.VISIBLE }
        b.backButton.performClick()

        askForTheNewPasswordWithTheMailedResetCode(b, "fay@example.com")
    }

    @Test
    fun changePasswordThenSignInWithTheNewOne() {
        signUp("dee@example.com", "Secret1a")
        val dialog = ChangePasswordDialog()
        dialog.show(activity.supportFragmentManager, "password")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.binding.currentPasswordInput.setText("Secret1a")
        dialog.binding.newPasswordInput.setText("Changed1b")
        dialog.binding.confirmPasswordInput.setText("Changed1b")
        dialog.binding.saveButton.performClick()
        until { !dialog.isAdded }
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast())

        SyncApiRepository.clearUserPreferences()
        val login = open()
        login.binding.emailInput.setText("dee@example.com")
        login.binding.passwordInput.setText("Changed1b")
        login.binding.primaryButton.performClick()
        until { !login.isAdded }
        assertTrue(SyncApiRepository.isLoggedIn())
    }

    /** Settings' and the drawer's "Edit profile" rename the account, and the drawer header shows the new name. */
    @Test
    fun editProfileRenamesTheAccountInTheDrawer() {
        signUp("eve@example.com", "Secret1a")
        val screen = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        screen.navigateToDestination(R.id.settings)
        shadowOf(Looper.getMainLooper()).idle()
        val settings = screen.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().single()
        ClickDebouncer.lastClickTime = -1000L
        settings.binding.rowEditProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settings.childFragmentManager.findFragmentByTag("ws0") as EditProfileDialog
        dialog.binding.nameInput.setText("Eve Adams")
        dialog.binding.saveButton.performClick()
        until { !dialog.isAdded }
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        assertEquals("Eve Adams", (SyncApiRepository.fetchProfile() as MeData).name)
        assertEquals("Eve Adams", screen.binding.displayName.text.toString())

        // The drawer's own "Edit profile" (ClickListener 8) updates the header as well.
        screen.binding.editProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val fromDrawer = screen.supportFragmentManager.findFragmentByTag("EditProfileDialog") as EditProfileDialog
        fromDrawer.binding.nameInput.setText("Ivy Stone")
        fromDrawer.binding.saveButton.performClick()
        until { !fromDrawer.isAdded }
        assertEquals("Ivy Stone", screen.binding.displayName.text.toString())
    }
}
