/*
 * Saves a two-point route through saveRouteWithTrack. It checks that a GPX file named after the
 * route's uuid and a database row both appear. The row's distance must be one the save computed
 * from the points.
 */
package unnamed

import android.app.Application
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveRouteTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun savedRouteGetsAGpxFileAndARowWithItsDistance() {
        // No distance is set on the route, so the stored value must come from the points.
        val route = LocationRoute("walk-1").apply { routeName = "Walk" }
        // The points differ by 0.001° of latitude, about 111 m, and 0.01° of longitude, about 742
        // m at 48.2°. The straight line between them is therefore close to 750 m.
        val points = listOf(LocationPointData(48.2000, 16.3600), LocationPointData(48.2010, 16.3700))

        // Room refuses the main thread; the save runs on IO as its callers run it.
        assertTrue(runBlocking(Dispatchers.IO) { saveRouteWithTrack(app, route, points) })

        val gpx = File(GpxFiles.getRoutesDir(app), "walk-1.gpx")
        assertEquals(2, GpxFiles.readPoints(gpx).size)
        val row = runBlocking(Dispatchers.IO) { AppDatabase.getDatabase(app).routesDao().getRoutes() }.single()
        assertEquals("Walk", row.routeName)
        assertTrue(row.isDownloaded)
        // About 750 m between the two points, computed since the route had no distance.
        assertEquals(750.0, row.distanceMeters!!, 30.0)
    }
}
