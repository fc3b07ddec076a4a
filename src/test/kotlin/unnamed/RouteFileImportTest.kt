/*
 * Checks that importing GPX, KML and GeoJSON files stores one route row plus a GPX track file, and
 * that a broken file stores nothing. Each test writes its input into the cache directory with
 * file() and runs it through the import view model with import(). That helper pumps the main
 * looper until a result state appears. The test then reads the rows back on a worker thread with
 * storedRoutes(). The @After step closes the database singleton and clears it, so the next test's
 * getDatabase opens it again.
 */
package unnamed

import android.app.Application
import android.os.Looper
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class RouteFileImportTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Writes the text to a file of that name in the cache directory, replacing any earlier
     * content, and returns the file.
     */
    private fun file(name: String, text: String) = File(app.cacheDir, name).apply { writeText(text) }

    /** Runs the import screen's job on [file] and waits for its result. */
    private fun import(file: File, format: FileFormat): ImportResult {
        // A fresh view model per call, so no import state carries over from an earlier import.
        val vm = ImportExportViewModel(app)
        vm.importFile(file.path, format)
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s, idling the main looper so posted state updates land. If the
        // deadline passes first, the cast below throws and the test fails there.
        while (vm.importState.value !is ResultState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (vm.importState.value as ResultState).result
    }

    /** The rows the import stored, read through the routes DAO (Room refuses the main thread). */
    private fun storedRoutes(): List<LocationRoute> =
        Executors.newSingleThreadExecutor().let { ex -> ex.submit<List<LocationRoute>> { AppDatabase.getDatabase(app).routesDao().getRoutes() }.get().also { ex.shutdown() } }

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun gpxWithTwoSegmentsAndAWaypointIsStoredWithItsTimes() {
        // Five track points over two segments, plus one waypoint. The start is the first point's
        // time and the end is the last point's, 08:00:00 to 08:12:30, so the duration is 750 s
        // even though the segments leave a gap from 08:02 to 08:10.
        val gpx = file("walk.gpx", """<?xml version="1.0" encoding="UTF-8"?>
            <gpx version="1.1" creator="test" xmlns="http://www.topografix.com/GPX/1/1">
              <wpt lat="48.2010" lon="16.3700"><time>2024-05-01T08:05:00Z</time><name>Cafe</name></wpt>
              <trk><name>Morning walk</name>
                <trkseg>
                  <trkpt lat="48.2000" lon="16.3600"><ele>170</ele><time>2024-05-01T08:00:00Z</time></trkpt>
                  <trkpt lat="48.2005" lon="16.3650"><ele>171</ele><time>2024-05-01T08:01:00Z</time></trkpt>
                  <trkpt lat="48.2010" lon="16.3700"><ele>172</ele><time>2024-05-01T08:02:00Z</time></trkpt>
                </trkseg>
                <trkseg>
                  <trkpt lat="48.2100" lon="16.3800"><time>2024-05-01T08:10:00Z</time></trkpt>
                  <trkpt lat="48.2150" lon="16.3850"><time>2024-05-01T08:12:30Z</time></trkpt>
                </trkseg>
              </trk>
            </gpx>""")
        assertEquals(ImportStatus.SUCCESS, import(gpx, FileFormat.GPX).status)

        val route = storedRoutes().single()
        assertEquals("Morning walk", route.routeName)
        assertEquals("2024-05-01T08:00:00.000Z", route.startedAt)
        assertEquals("2024-05-01T08:12:30.000Z", route.endedAt)
        assertEquals(750.0, route.durationSeconds!!, 0.0)
        // An imported route counts as downloaded and not yet synced.
        assertTrue(route.isDownloaded && !route.isSynced)
        // All five points of both segments are read back from the stored track.
        assertEquals(5, GpxFiles.readRoutePoints(app, route).size)
        // The waypoint survives in the stored GPX file at the route's path.
        assertTrue(File(route.path!!).readText().contains("<name>Cafe</name>"))
    }

    @Test
    fun kmlLineStringPlacemarkIsStoredWithItsTimes() {
        // The route name is expected to come from the Document name, not from a Placemark name,
        // and the Point placemark adds no track point. The LineString's four coordinates span a
        // line break yet all count. The TimeSpan of 09:00 to 09:45 gives 2700 s.
        val kml = file("lake.kml", """<?xml version="1.0" encoding="UTF-8"?>
            <kml xmlns="http://www.opengis.net/kml/2.2"><Document><name>Lakeside</name>
              <Placemark><name>Start</name><Point><coordinates>9.10,45.50,0</coordinates></Point></Placemark>
              <Placemark><name>Route Point</name>
                <TimeSpan><begin>2024-05-02T09:00:00Z</begin><end>2024-05-02T09:45:00Z</end></TimeSpan>
                <LineString><tessellate>1</tessellate>
                  <coordinates>9.10,45.50,0 9.11,45.51,0
                    9.12,45.52,0 9.13,45.53,0</coordinates>
                </LineString>
              </Placemark>
            </Document></kml>""")
        assertEquals(ImportStatus.SUCCESS, import(kml, FileFormat.KML).status)

        val route = storedRoutes().single()
        assertEquals("Lakeside", route.routeName)
        assertEquals("2024-05-02T09:00:00.000Z", route.startedAt)
        assertEquals("2024-05-02T09:45:00.000Z", route.endedAt)
        assertEquals(2700.0, route.durationSeconds!!, 0.0)
        val points = GpxFiles.readRoutePoints(app, route)
        assertEquals(4, points.size)
        // The fourth point keeps the last pair's second value as its latitude, so coordinates are
        // read longitude first.
        assertEquals(45.53, (points[3] as LocationPointData).latitude, 0.0)
    }

    @Test
    fun geoJsonFeatureCollectionKeepsItsLongestLineItsPropertiesAndItsStops() {
        // Three features: a two-position line, a MultiLineString whose second part has four
        // positions, and a Point. That second part is expected to become the route. Its first two
        // positions are the same place, one with an elevation of 30, so three points remain. The
        // name's surrounding spaces are trimmed, and 10:00 to 10:20 gives 1200 s.
        val geoJson = file("ride.geojson", """{"type": "FeatureCollection", "features": [
            {"type": "Feature", "properties": {"name": "Short"},
             "geometry": {"type": "LineString", "coordinates": [[2.30, 48.80], [2.31, 48.81]]}},
            {"type": "Feature", "properties": {"name": "  River ride ", "startedAt": "2024-05-03T10:00:00Z",
                                               "endedAt": "2024-05-03T10:20:00Z"},
             "geometry": {"type": "MultiLineString", "coordinates": [[[2.35, 48.85], [2.36, 48.86]],
                 [[2.35, 48.85, 30], [2.35, 48.85], [2.36, 48.86], [2.37, 48.87]]]}},
            {"type": "Feature", "properties": {"name": "Bridge", "description": "photo stop"},
             "geometry": {"type": "Point", "coordinates": [2.36, 48.86]}}]}""")
        assertEquals(ImportStatus.SUCCESS, import(geoJson, FileFormat.GEOJSON).status)

        val route = storedRoutes().single()
        assertEquals("River ride", route.routeName)
        assertEquals(1200.0, route.durationSeconds!!, 0.0)
        val points = GpxFiles.readRoutePoints(app, route)
        assertEquals(3, points.size)
        assertEquals(48.87, (points[2] as LocationPointData).latitude, 0.0)
        // The Point feature ends up as a waypoint in the stored GPX file.
        assertTrue(File(route.path!!).readText().contains("<name>Bridge</name>"))
    }

    @Test
    fun malformedFileEndsAsTheImportErrorAndStoresNothing() {
        // The trkpt element is never closed, so the XML cannot be parsed.
        val broken = file("broken.gpx", """<gpx version="1.1"><trk><trkseg><trkpt lat="1" lon="2"></trkseg>""")
        val result = import(broken, FileFormat.GPX)
        assertEquals(ImportStatus.FAILED, result.status)
        // The failure message is the failed-import string resource.
        assertEquals(app.getString(com.rayo.routerecorder.R.string.import_status_failed), result.message)
        assertTrue(storedRoutes().isEmpty())
        // No track file is left behind in the routes directory either.
        assertTrue(GpxFiles.getRoutesDir(app).listFiles()!!.isEmpty())
    }
}
