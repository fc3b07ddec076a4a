/*
 * Exports a three-point route with KmlHelper.exportKML and reads the file back with
 * readImportedRoute. It checks that the route name, the point count and the last point's longitude
 * survive the round trip.
 */
package unnamed

import android.os.Environment
import com.ralvedor.entity.LocationRoute
import com.ralvedor.helpers.KmlHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class KmlExportTest {
    @Test
    fun exportedKmlReadsBackAsTheSameTrack() {
        val route = LocationRoute().apply { routeName = "Harbour loop" }
        val points = listOf(LocationPointData(53.54, 9.98), LocationPointData(53.55, 9.99), LocationPointData(53.56, 10.0))
        val result = KmlHelper.exportKML(route, points)
        assertTrue(result.success)

        // The exported file is named after the route, in the public Documents folder.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Harbour loop.kml")
        val back = readImportedRoute(file, FileFormat.KML)
        assertEquals("Harbour loop", back.route.routeName)
        assertEquals(3, back.points.size)
        // 10.0 is the third point's longitude, compared with zero tolerance.
        assertEquals(10.0, back.points[2].longitude, 0.0)
    }
}
