/*
 * Creates a live-location link on the in-process stub server and runs ExpireLiveLocationWorker for
 * its code through a real WorkManager. It then checks that the link's page goes from 200 to 410.
 * The server URL reaches the app's API client through the routerecorder.server system property,
 * set when the field is initialised. The teardown stops the server and clears that property
 * together with WorkManager's delegate.
 */
package com.ralvedor.service

import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.workDataOf
import com.ralvedor.sync.network.model.GenerateLiveLinkRequest
import com.rayo.stubserver.SyncServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LiveLocationApi
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ExpireLiveLocationWorkerTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Port 0 lets the system pick a free port. The property is set before any test body runs, so
     * LiveLocationApi builds its client against this server.
     */
    private val server = SyncServer(0, null) {}.start().also { System.setProperty("routerecorder.server", it.baseUrl) }

    @After
    fun stop() {
        server.stop()
        WorkManagerImpl.setDelegate(null) // so the next test's application can initialise its own
        System.clearProperty("routerecorder.server")
    }

    /**
     * Reads only the status code. responseCode returns error statuses such as 410 as numbers
     * instead of throwing.
     */
    private fun livePage(code: String) = (URL("${server.baseUrl}/live/$code").openConnection() as HttpURLConnection).responseCode

    @Test
    fun expiryWorkExpiresTheSharedLink() {
        val code = LiveLocationApi.getInstance()
            .generateLiveLocationLink(GenerateLiveLinkRequest(60, "device-1", "Ann", 48.2, 16.37, 5.0)).execute().body()!!.data!!.uniqueCode!!
        assertEquals(200, livePage(code))

        // Enqueued as LiveLocationShareService.onDestroy enqueues it.
        WorkManager.initialize(app, Configuration.Builder().build())
        val work = OneTimeWorkRequest.Builder(ExpireLiveLocationWorker::class.java)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setInputData(workDataOf("unique_code" to code)).build()
        WorkManager.getInstance(app).enqueueUniqueWork("expire_$code", ExistingWorkPolicy.REPLACE, work)
        // Polls for up to 10 s. Each round idles the main looper, sleeps briefly and re-reads the
        // work's state, stopping once the state is finished.
        val end = System.currentTimeMillis() + 10_000
        var state = WorkInfo.State.ENQUEUED
        while (!state.isFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // After the worker succeeds, the server answers the expired link with 410.
        assertEquals(410, livePage(code))
    }
}
