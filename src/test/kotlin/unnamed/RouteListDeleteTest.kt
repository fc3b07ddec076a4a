/*
 * Opens the saved-routes list on the record screen with two stored routes. It deletes one through
 * a card's swipe button and the confirmation dialog. It then checks both the adapter and the
 * database. waitFor drives the main looper and the Room threads together, and fails the test after
 * five seconds.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RouteListDeleteTest {
    /**
     * Closing and clearing the singleton lets the next test open the database afresh.
     */
    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** A card's swipe "Delete", confirmed, takes the route off the list and out of the saved routes. */
    @Test
    fun deleteFromACardRemovesTheRoute() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).routesDao()
        runBlocking(Dispatchers.IO) {
            // This start time is fourteen hours after the other route's, so the newest-first order
            // puts this route at row 0.
            dao.insert(LocationRoute("a").apply { routeName = "Morning walk"; startedAt = "2026-01-02T08:00:00.000Z" })
            dao.insert(LocationRoute("b").apply { routeName = "Evening ride"; startedAt = "2026-01-01T18:00:00.000Z" })
        }
        val activity = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        activity.navigateToDestination(R.id.routeListFragment)
        waitFor { activity.findViewById<RecyclerView>(R.id.routesList)?.adapter?.itemCount == 2 }
        val list = activity.findViewById<RecyclerView>(R.id.routesList)

        // A measure and layout pass gives the list a size. Without one, RecyclerView binds no view
        // holders and findViewHolderForAdapterPosition returns null.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // Newest first: row 0 is the morning walk.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnSwipeDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The delete finishes off the main thread, so the list is polled until one row remains.
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Evening ride"), runBlocking(Dispatchers.IO) { dao.getRoutes() }.map { it.routeName })
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        // One last idle and check after the deadline, so a condition met during the final sleep
        // still passes. Otherwise check throws IllegalStateException with "timed out".
        shadowOf(Looper.getMainLooper()).idle()
        check(done()) { "timed out" }
    }
}
