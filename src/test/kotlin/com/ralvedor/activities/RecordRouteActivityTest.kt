package com.ralvedor.activities

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rayo.routerecorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ImportExportFragment
import unnamed.RecordRouteFragment
import unnamed.RouteListFragment
import unnamed.SettingsFragment

@RunWith(RobolectricTestRunner::class)
class RecordRouteActivityTest {
    /** Home first; the drawer's rows open saved routes, import/export and settings under their titles. */
    @Test
    fun drawerOpensTheOtherScreens() {
        val activity = Robolectric.buildActivity(RecordRouteActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentFragment is RecordRouteFragment)

        val menu = activity.findViewById<RecyclerView>(R.id.rvMenu)
        val title = activity.findViewById<TextView>(R.id.tvToolbarTitle)
        for ((row, screen, name) in listOf(
            Triple(1, RouteListFragment::class.java, R.string.saved_routes),
            Triple(2, ImportExportFragment::class.java, R.string.import_export_data),
            Triple(4, SettingsFragment::class.java, R.string.settings),
        )) {
            menu.measure(0, 0)
            menu.layout(0, 0, 1000, 3000)
            menu.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val shown = activity.currentFragment
            assertTrue(screen.isInstance(shown) && shown.isResumed && shown.view != null)
            assertEquals(activity.getString(name), title.text.toString())
        }
    }
}
