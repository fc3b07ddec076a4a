/*
 * Runs the Drive backup screen against a stub sync server and a stub Google account, both set as
 * system properties before each test. Two routes are inserted, the test signs in by returning the
 * sign-in intent as a result, and the database is backed up. The routes are then deleted locally
 * and restored from the backup, and the backup is deleted. Each button press waits up to 10 s for
 * the log's last line and for the progress dialog to close. The test ends by checking that a
 * restore after the delete lists no files. Both database singletons are closed and cleared
 * afterwards.
 */
package com.ralvedor.drive

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.ralvedor.R
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.stubserver.SyncServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

/** The Drive backup screen against the Drive replacement of the server replacement: sign in, back up, restore, delete. */
@RunWith(RobolectricTestRunner::class)
class DriveActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val server = SyncServer(0, null) {}.start()

    @Before
    fun settings() {
        System.setProperty("routerecorder.server", server.baseUrl)
        // The stub account signs in with this address.
        System.setProperty("standin.google.account", "ann@example.com")
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("routerecorder.server")
        System.clearProperty("standin.google.account")
        // Both the app database and the temporary restore database are closed and cleared, so the
        // next test opens fresh ones.
        AppDatabase.INSTANCE?.close(); AppDatabase.INSTANCE = null
        TempDatabase.INSTANCE?.close(); TempDatabase.INSTANCE = null
    }

    /** Room refuses the main thread, which the test runs on. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().let { ex ->
        try { ex.submit(block).get() } finally { ex.shutdown() }
    }

    /**
     * The on-screen log, which each Drive step appends to.
     */
    private fun log(activity: Activity) = activity.findViewById<TextView>(R.id.tv_log).text.toString()

    /** Presses a button and waits until the log shows [done] and the spinner is gone. */
    private fun press(activity: Activity, button: Int, done: String) {
        activity.findViewById<TextView>(button).performClick()
        val end = System.currentTimeMillis() + 10_000
        // The loop waits until the log ends with the expected line and the latest dialog is no
        // longer showing, for at most 10 s of wall-clock time.
        while ((!log(activity).endsWith(done) || ShadowDialog.getLatestDialog().isShowing) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The log is the failure message, so a timeout shows how far the step got.
        assertTrue(log(activity), log(activity).endsWith(done))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    private fun routeNames() = offMain { AppDatabase.getDatabase(app).routesDao().getRoutes() }.map { it.routeName }.toSet()

    @Test
    fun backupRestoresTwoRoutesIntoAnEmptiedDatabaseAndDeleteRemovesIt() {
        offMain {
            val routes = AppDatabase.getDatabase(app).routesDao()
            routes.insert(LocationRoute("1700000000000").apply { routeName = "Coast" })
            routes.insert(LocationRoute("1700000600000").apply { routeName = "Hills" })
        }
        val activity = Robolectric.buildActivity(DriveActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_signIn).performClick()
        // The sign-in request is answered with RESULT_OK, using the request's own intent as the
        // result data.
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, signIn)
        shadowOf(Looper.getMainLooper()).idle()

        // The backup is done once the WAL file, the last of the three database files, is uploaded.
        press(activity, R.id.btn_backup, "AppDatabase-wal uploaded\n")
        // Emptying the table first means any routes found later can only have come from the
        // restore.
        offMain { AppDatabase.getDatabase(app).routesDao().deleteAll() }
        assertEquals(emptySet<String>(), routeNames())

        // The restore downloads into files named TempAppDatabase, ending with the WAL file.
        press(activity, R.id.btn_restore, "TempAppDatabase-wal downloaded\n")
        // the restore's query listed the backup's three files
        assertTrue(log(activity).contains("Query:\nAppDatabase\nAppDatabase-shm\nAppDatabase-wal\nRestore:\n"))
        // Both routes are back under their names.
        assertEquals(setOf("Coast", "Hills"), routeNames())

        // The delete is done once the backup's WAL file is removed.
        press(activity, R.id.btn_delete, "AppDatabase-wal deleted\n")
        // nothing is listed any more, so there is nothing to restore
        press(activity, R.id.btn_restore, "Query:\n")
    }
}
