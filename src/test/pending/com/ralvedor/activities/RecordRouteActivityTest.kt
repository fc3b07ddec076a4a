// Pending: compiles once RecordRouteActivity, BaseFragment and its four screens are in the build; then move it
// to src/test/kotlin/com/ralvedor/activities/. Not yet run.
package com.ralvedor.activities

import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RecordRouteFragment
import unnamed.RouteListFragment

@RunWith(RobolectricTestRunner::class)
class RecordRouteActivityTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Home first; the drawer's "Saved routes" row opens the list, which shows the stored routes and filters them. */
    @Test
    fun drawerOpensSavedRoutesWhoseSearchFilters() {
        val dao = AppDatabase.getDatabase(RuntimeEnvironment.getApplication()).routesDao()
        Executors.newSingleThreadExecutor().submit {
            dao.insert(LocationRoute("a").apply { routeName = "Morning walk" })
            dao.insert(LocationRoute("b").apply { routeName = "Evening ride" })
        }.get()

        val activity = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        idle()
        assertTrue(activity.currentFragment is RecordRouteFragment)

        val menu = activity.findViewById<RecyclerView>(R.id.rvMenu)
        menu.measure(0, 0)
        menu.layout(0, 0, 1000, 2000)
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(activity.currentFragment is RouteListFragment)

        val list = activity.findViewById<RecyclerView>(R.id.routesList)
        assertEquals(2, list.adapter!!.itemCount)
        activity.findViewById<EditText>(R.id.searchInput).setText("morn")
        idle()
        assertEquals(1, list.adapter!!.itemCount)
    }
}
