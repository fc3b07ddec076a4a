/*
 * Sends the broadcast to RestartAppReceiver and checks that it starts SplashActivity with flags
 * that clear the old task and open a new one.
 */
package com.ralvedor.helpers

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestartAppReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun restartBroadcastStartsTheLauncherInAFreshTask() {
        // Sent as SettingsFragment.restartApp sends it.
        app.sendBroadcast(Intent(app, RestartAppReceiver::class.java).setPackage(app.packageName))
        // Robolectric delivers broadcasts through the main looper, so onReceive runs, and records
        // its started activity, only once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, "com.ralvedor.activities.SplashActivity"), started.component)
        // Compared for equality, so any extra flag the receiver adds would fail the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
    }
}
