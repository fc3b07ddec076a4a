/*
 * Shows the route sort sheet with a chosen order and checks that its radio icons mark that order.
 * It then taps another row and checks that the listener receives exactly that order, once, and
 * that the sheet closes.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.rayo.routerecorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouteSortBottomSheetTest {
    @Test
    fun sheetMarksTheCurrentSortAndReportsTheTappedOne() {
        // The theme is set inside also, before setup runs onCreate, so the sheet inflates with the
        // app theme.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val picked = mutableListOf<RouteSortOrder>()
        val sheet = RouteSortBottomSheet()
        sheet.arguments = bundleOf("arg_selected_sort" to RouteSortOrder.NAME_AZ)
        sheet.listener = SortListener { picked += it }
        sheet.show(activity.supportFragmentManager, "sort")
        shadowOf(Looper.getMainLooper()).idle()

        val view = sheet.requireView()
        // Reads back the drawable resource id each radio ImageView was created from, which
        // Robolectric records.
        val radio = { id: Int -> shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId }
        assertEquals(R.drawable.ic_radio_selected, radio(R.id.radioNameAz))
        assertEquals(R.drawable.ic_radio_unselected, radio(R.id.radioDateNewest))

        view.findViewById<View>(R.id.rowDistanceLongest).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(RouteSortOrder.DISTANCE_LONGEST), picked)
        // Picking a row also dismisses the sheet.
        assertFalse(sheet.isAdded)
    }
}
