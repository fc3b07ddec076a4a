package unnamed

import android.os.Looper
import com.ralvedor.sync.network.model.MeData
import com.rayo.stubserver.SyncServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The email account as EmailAuthFragment drives it (its PasswordAuthManager calls), the session
 * SyncApiRepository keeps, and the token the sync client sends, against the replacement server.
 * SyncApiRepository binds its API to the server setting once, so the server lives for the class,
 * which gets a sandbox of its own (the instrumentedPackages entry only sets its configuration apart).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed.emailaccounttest"])
class EmailAccountTest {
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

    private val auth = PasswordAuthManager()

    /** Runs one call and the main looper until its callback answers. */
    private fun answer(call: ((Boolean, String?) -> Unit) -> Unit): Pair<Boolean, String?> {
        var result: Pair<Boolean, String?>? = null
        call { ok, error -> result = ok to error }
        val end = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    /** Create account, then the code the server mailed (its log), as the fragment's two steps send them. */
    private fun signUp(email: String, password: String): Pair<Boolean, String?> {
        assertEquals(true to null, answer { auth.sendSignUpOtp(email, password, it) })
        val otp = log.mapNotNull { Regex("OTP for $email \\(signup\\): (\\d{6})").find(it)?.groupValues?.get(1) }.last()
        return answer { auth.verifyEmailOtpAndSignIn(email, otp, password, it) }
    }

    @Test
    fun signUpWithOtpLogsInAndLogoutClearsTheSession() {
        assertEquals(true to null, signUp("ann@example.com", "Secret1a"))
        assertTrue(SyncApiRepository.isLoggedIn())
        // The profile call is authorised by the saved token alone (ConfigInterceptor 7).
        assertEquals("ann@example.com", (SyncApiRepository.fetchProfile() as MeData).email)

        SyncApiRepository.clearUserPreferences()
        assertFalse(SyncApiRepository.isLoggedIn())
        assertFalse(SyncApiRepository.fetchProfile() is MeData)
    }

    @Test
    fun wrongPasswordIsRefusedWithTheServersMessage() {
        signUp("bob@example.com", "Secret1a")
        SyncApiRepository.clearUserPreferences()

        assertEquals(false to "Invalid email or password", answer { auth.signInWithEmail("bob@example.com", "Wrong1aa", it) })
        assertFalse(SyncApiRepository.isLoggedIn())
    }
}
