/*
 * Runs the app's route sync against an in-process SyncServer and checks both directions. In one, a
 * route saved locally with its GPX file reaches the server and is flagged locally. In the other, a
 * route created on the server through the API lands in the local database with its file
 * downloaded. Each test first signs a user up, reads the signup OTP from the server's log,
 * verifies it and logs in, then stores the token in MapPrefs. Retrofit clients from api() arrange
 * and inspect the server's side, while sync() runs RouteSyncBlock as the app does.
 */
package unnamed

import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.sync.network.SyncAPIInterface
import com.ralvedor.sync.network.model.EmailLoginRequest
import com.ralvedor.sync.network.model.EmailSignupRequest
import com.ralvedor.sync.network.model.LocationRouteUploadItem
import com.ralvedor.sync.network.model.PresignedUrlRequest
import com.ralvedor.sync.network.model.RouteAddUpdateRequest
import com.ralvedor.sync.network.model.VerifyOtpRequest
import com.rayo.stubserver.SyncServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Cloud sync as the app runs it (RouteSyncBlock: LocationRoutePullSync pulls, then uploads pending
 * GPX files and pushes unsynced routes) against the replacement server. SyncApiRepository binds its
 * API to the server setting once, so the server lives for the class, and the class gets a sandbox
 * of its own (the instrumentedPackages entry only makes its configuration differ from other tests').
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["unnamed.cloudsynctest"])
class CloudSyncTest {
    companion object {
        /**
         * Every line the server logs is appended here, and login() scans it for the signup OTP;
         * the copy-on-write list lets the server's callback add lines while a test iterates it.
         */
        private val log = CopyOnWriteArrayList<String>()
        /**
         * The property is set inside also, so it exists as soon as the companion object is
         * initialised, before any test builds the app's sync API.
         */
        private val server = SyncServer(0, null) { log.add(it) }.start()
            .also { System.setProperty("routerecorder.server", it.baseUrl) }

        /**
         * Stops the shared server and removes the property, so later test classes do not see a URL
         * that no longer answers.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("routerecorder.server")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value: after closeDatabase clears INSTANCE, each access goes
     * through getDatabase again instead of holding the closed database.
     */
    private val dao get() = AppDatabase.getDatabase(app).routesDao()
    private val http = OkHttpClient()
    /**
     * A two-point track, written as the local route file and compared byte for byte with what the
     * server holds and what the pull downloads.
     */
    private val gpx = """<?xml version="1.0" encoding="UTF-8"?><gpx version="1.1"><trk><trkseg>""" +
        """<trkpt lat="48.2" lon="16.37"/><trkpt lat="48.21" lon="16.38"/></trkseg></trk></gpx>"""

    @After
    fun closeDatabase() {
        // Closing and nulling the singleton keeps the next test from getting a database opened
        // under this test's Application.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Signs a user up and in on the server; the session token is kept where login keeps it. */
    private fun login(email: String): SyncAPIInterface {
        // Unauthenticated client: with an empty token the header still goes out, as the word
        // Bearer followed by a space.
        val plain = api("")
        plain.signupWithEmail(EmailSignupRequest(email, "Secret#123", "Ann")).execute()
        // The regex takes the six digits logged for this email's signup, and last() picks the
        // newest if several were logged; with no match, last() throws and the test fails.
        val otp = log.mapNotNull { Regex("OTP for $email \\(signup\\): (\\d{6})").find(it)?.groupValues?.get(1) }.last()
        plain.verifyOtp(VerifyOtpRequest(email, otp)).execute()
        // A missing body, data or token fails the test here with a NullPointerException.
        val token = plain.loginWithEmail(EmailLoginRequest(email, "Secret#123")).execute().body()!!.data!!.token!!
        SyncApiRepository.clearUserPreferences()
        // The token is stored after the preferences are cleared, under the pref_auth_token key.
        MapPrefs.put(token, "pref_auth_token")
        return api(token)
    }

    /**
     * Each call builds a fresh client on the server's /api/ path, and the interceptor adds the
     * bearer header to every request it sends.
     */
    private fun api(token: String): SyncAPIInterface = Retrofit.Builder().baseUrl(server.baseUrl + "/api/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient.Builder().addInterceptor {
            it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .build().create(SyncAPIInterface::class.java)

    /**
     * Runs one RouteSyncBlock pass on the IO dispatcher and blocks until it returns its
     * SyncResult.
     */
    private fun sync() = runBlocking(Dispatchers.IO) { RouteSyncBlock(app).invoke(this) }

    @Test
    fun savedRouteAndItsGpxArePushed() {
        val user = login("push@example.com")
        val route = LocationRoute().apply { routeName = "Morning walk"; distanceMeters = 1234.5 }
        // The GPX is named after the route's UUID in the routes directory, which is where the
        // upload step finds this route's file.
        File(GpxFiles.getRoutesDir(app), route.locationRouteUuid + ".gpx").writeText(gpx)
        runBlocking(Dispatchers.IO) { dao.insert(route) }

        assertTrue(sync() is SyncResult.Success)

        // The since-timestamp predates any route, and single() requires that exactly one route was
        // pushed.
        val held = user.syncData("1970-01-01T00:00:00Z", 1, "location_routes").execute().body()!!.data!!
            .locationRoutes!!.single()
        assertEquals(route.locationRouteUuid, held.locationRoutesUuid)
        assertEquals("Morning walk", held.routeName)
        assertEquals(true, held.isAmazonSync)
        // Fetches the stored filePath with no auth header and checks it is the exact GPX written
        // above.
        assertEquals(gpx, http.newCall(Request.Builder().url(held.filePath!!).build()).execute().body!!.string())
        val local = runBlocking(Dispatchers.IO) { dao.getRoutes() }.single()
        assertEquals(listOf(true, true), listOf(local.isSynced, local.isAmazonSync))
    }

    @Test
    fun routeOnServerIsPulledWithItsGpx() {
        val user = login("pull@example.com")
        // Gets an upload URL for remote-1 and PUTs the GPX there directly, as a device does before
        // registering a route.
        val upload = user.getPresignedUrl(PresignedUrlRequest("remote-1", "application/gpx+xml")).execute().body()!!.data!!
        http.newCall(Request.Builder().url(upload.uploadUrl!!).put(gpx.toRequestBody()).build()).execute().close()
        // Registers the route with the path and filePath the upload returned, so the server's
        // record points at the uploaded file.
        user.addUpdateLocationRoutes(RouteAddUpdateRequest(listOf(LocationRouteUploadItem(
            "remote-1", "2026-12-01T08:00:00Z", "2026-12-01T09:00:00Z", 4200.0, 3600.0, upload.path,
            upload.filePath, "Evening ride", true, false, "2026-12-01T08:00:00Z", "2026-12-01T09:00:00Z",
        )))).execute()

        // The cast fails the test if the sync returned anything but Success.
        val result = sync() as SyncResult.Success

        // One route upserted and one GPX downloaded: the pull both stored the row and fetched its
        // file.
        assertEquals(listOf(1, 1), listOf(result.upserted, result.gpxDownloaded))
        val local = runBlocking(Dispatchers.IO) { dao.getRoutes() }.single()
        assertEquals("remote-1", local.locationRouteUuid)
        assertEquals("Evening ride", local.routeName)
        assertEquals(4200.0, local.distanceMeters!!, 0.0)
        assertEquals(listOf(true, true), listOf(local.isSynced, local.isDownloaded))
        // The downloaded file is saved as remote-1.gpx in the routes directory with the uploaded
        // content.
        assertEquals(gpx, File(GpxFiles.getRoutesDir(app), "remote-1.gpx").readText())
    }
}
