/*
 * Runs email sign-up, OTP verification, login and the profile call through the Retrofit
 * SyncAPIInterface against the in-process stub server. It also checks that a wrong code and a
 * wrong password are refused. The server's log lines are collected, and the code the server would
 * mail is read back out of them. Every request carries a bearer header built from the mutable
 * token field, so calls before login send "Bearer " with an empty token.
 */
package com.ralvedor.sync.network

import com.google.gson.Gson
import com.ralvedor.sync.network.model.EmailLoginRequest
import com.ralvedor.sync.network.model.EmailSignupRequest
import com.ralvedor.sync.network.model.SyncApiErrorBody
import com.ralvedor.sync.network.model.VerifyOtpRequest
import com.rayo.stubserver.SyncServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.CopyOnWriteArrayList

/** Email sign-up, OTP and login through SyncAPIInterface against the replacement server, on the Android host the app's client runs on. */
@RunWith(RobolectricTestRunner::class)
class SyncApiAuthTest {
    /**
     * Log lines may be added from the server's threads while the test reads them.
     */
    private val log = CopyOnWriteArrayList<String>()
    private val server = SyncServer(0, null) { log.add(it) }.start()
    /**
     * Empty until login. The interceptor reads it on every request, so assigning it changes the
     * header of later calls only.
     */
    private var token = ""

    init {
        System.setProperty("routerecorder.server", server.baseUrl)
    }

    // Built as DependencyProvider case 23 builds it (base URL from the setting, Gson), with the
    // bearer token its interceptor sends.
    private val api: SyncAPIInterface = Retrofit.Builder()
        .baseUrl(System.getProperty("routerecorder.server", "https://sync.example") + "/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor {
            // header() replaces any Authorization header the request already had.
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .build().create(SyncAPIInterface::class.java)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("routerecorder.server")
    }

    private fun mailedOtp(email: String) =
        log.mapNotNull { Regex("OTP for $email \\(signup\\): (\\d{6})").find(it)?.groupValues?.get(1) }.last()

    @Test
    fun signUpWithOtpThenMe() {
        val signup = api.signupWithEmail(EmailSignupRequest("ann@example.com", "Secret#123", "Ann")).execute().body()!!
        assertEquals(1, signup.success)
        // Sign-up gives no token; a session comes only from login after verification.
        assertNull(signup.data!!.token)

        val verified = api.verifyOtp(VerifyOtpRequest("ann@example.com", mailedOtp("ann@example.com"))).execute().body()!!
        assertEquals(true, verified.data!!.verified)

        // Stored in token so the following getMe call is authorised.
        token = api.loginWithEmail(EmailLoginRequest("ann@example.com", "Secret#123")).execute().body()!!.data!!.token!!
        val me = api.getMe().execute().body()!!
        assertEquals(1, me.success)
        assertEquals("Ann", me.data!!.name)
        assertEquals("ann@example.com", me.data!!.email)
    }

    @Test
    fun wrongOtpAndWrongPasswordAreRefused() {
        api.signupWithEmail(EmailSignupRequest("bob@example.com", "Secret#123", "Bob")).execute()
        val otp = mailedOtp("bob@example.com")
        // Picks a six-digit code guaranteed to differ from the real one.
        val wrongOtp = api.verifyOtp(VerifyOtpRequest("bob@example.com", if (otp == "000000") "111111" else "000000")).execute()
        assertFalse(wrongOtp.isSuccessful)
        // Retrofit converts only successful bodies, so the error body is parsed by hand with Gson.
        assertEquals(0, Gson().fromJson(wrongOtp.errorBody()!!.string(), SyncApiErrorBody::class.java).success)

        assertTrue(api.verifyOtp(VerifyOtpRequest("bob@example.com", otp)).execute().isSuccessful)
        val wrongPassword = api.loginWithEmail(EmailLoginRequest("bob@example.com", "Wrong#123")).execute()
        // The server answers 401, and Retrofit leaves body() null for any non-2xx response.
        assertEquals(401, wrongPassword.code())
        assertNull(wrongPassword.body())
    }
}
