/*
 * Shows MapTypeSheet and taps the hybrid row, then checks three things: the listener received 4, 4
 * is saved under pref_map_type, and the sheet dismissed itself.
 */
package unnamed

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rayo.routerecorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapTypeSheetTest {
    @Test
    fun tappedMapTypeIsStoredAndReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val picked = mutableListOf<Int>()
        val sheet = MapTypeSheet()
        sheet.listener = { picked += it }
        sheet.show(activity.supportFragmentManager, "BottomSheetMapType")
        // Idling runs the show transaction, so the sheet's view exists for the click.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.requireView().findViewById<View>(R.id.llHybrid).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(4), picked)
        // The default of 1 comes back only when nothing is stored, so reading 4 shows the tap
        // saved it.
        assertEquals(4, MapPrefs.get(1, "pref_map_type"))
        assertFalse(sheet.isAdded)
    }
}
