package unnamed

import android.app.Application
import android.location.Location
import android.util.JsonReader
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gpxparser.GpxParser
import com.kmlparser.KmlParser
import com.kmlparser.model.Document
import com.kmlparser.model.Feature
import com.kmlparser.model.LineString
import com.kmlparser.model.Placemark
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.model.RouteStop
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.time.OffsetDateTime

/**
 * Imports a GPX, KML or GeoJSON route file picked on the import screen: the file is read into a
 * route, its track and its stops, the track is stored as the route's GPX file and the route as a
 * row of AppDatabase. [importState] goes from LOADING to a [ResultState]; a file that can't be
 * read ends as a FAILED result.
 */
class ImportExportViewModel(application: Application) : AndroidViewModel(application) {

    val importState = MutableStateFlow<ImportState>(ImportState.IDLE)

    /** The saved routes not deleted, for the export dialog; again after each change of the table. */
    val routes = MutableLiveData<List<LocationRoute>>()

    /** Set true when an import has stored its route (the screen then clears the row selection). */
    val importCompleted = MutableLiveData<Boolean>()

    /** A message to show while a backup or export works; null when none. */
    val processingMessage = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(application).routesDao().getRouteList().collect { routes.postValue(it) }
        }
    }

    fun importFile(path: String, format: FileFormat) {
        importState.value = ImportState.LOADING
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { importRoute(File(path), format) }
            importState.value = ResultState(result)
            if (result.status == ImportStatus.SUCCESS) importCompleted.value = true
        }
    }

    fun cancelImport() {
        importState.value = ImportState.IDLE
    }

    private fun importRoute(file: File, format: FileFormat): ImportResult {
        val app = getApplication<Application>()
        val failed = ImportResult(ImportStatus.FAILED, app.getString(R.string.import_status_failed))
        val imported = try {
            readImportedRoute(file, format)
        } catch (e: Exception) {
            Log.e("ImportExportViewModel", "import failed: " + file.absolutePath, e)
            return failed
        }
        val written = GpxFiles.writeRouteGpx(app, imported.route, imported.points, imported.stops)
        if (!written.success) return failed
        imported.route.path = written.path
        imported.route.filePath = written.docId
        imported.route.isDownloaded = true
        // Stored as RouteGpxImporter.importRouteFromGpxFile stores a route: unsynced, duration
        // normalised, update time set; a failed insert deletes the route's GPX again.
        imported.route.isSynced = false
        imported.route.durationSeconds = LocationRoute.normalizeDurationSeconds(imported.route.durationSeconds) ?: 0.0
        imported.route.touchUpdatedAt()
        try {
            AppDatabase.getDatabase(app).routesDao().insert(imported.route)
        } catch (e: Exception) {
            Log.e("ImportExportViewModel", "insert failed: " + file.absolutePath, e)
            File(written.path!!).delete()
            return failed
        }
        RouteThumbnailManager.enqueueThumbnail(app, imported.route)
        return ImportResult(ImportStatus.SUCCESS, app.getString(R.string.import_status_success))
    }
}

/** A route read from an imported file: the route row, its track points and its stops. */
class ImportedRoute(val route: LocationRoute, val points: List<LocationPointData>, val stops: List<RouteStop>)

/**
 * Reads a route file. GPX: the points of every track segment in order (the waypoints stand in
 * when there is no track point, as in GpxFiles.readPoints), the waypoints as stops, and the start,
 * end and duration from the first and last point times. KML: the longest LineString of the
 * placemarks, timed by its placemark's TimeSpan or TimeStamp. GeoJSON: RouteUtils.readFeatureCollection's
 * longest line, timed by its startedAt and endedAt properties, and its Point features as stops (the
 * stops that RouteUtils.toGeoJson exports). The name is the track's, document's or feature's, else
 * the file name.
 */
fun readImportedRoute(file: File, format: FileFormat): ImportedRoute {
    val route = LocationRoute()
    val points = ArrayList<LocationPointData>()
    val stops = ArrayList<RouteStop>()
    var times: List<String?> = emptyList()
    when (format) {
        FileFormat.GPX -> {
            val gpx = GpxParser().parse(file)
            val trackPoints = gpx.trackList.flatMap { track -> track.trackSegmentList.flatMap { it.trackPointList } }
            val waypoints = gpx.waypointList.filter { it.latitude?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null }
            val used = trackPoints.filter { it.latitude?.toDoubleOrNull() != null && it.longitude?.toDoubleOrNull() != null }.ifEmpty { waypoints }
            used.mapTo(points) { LocationPointData(it.latitude!!.toDouble(), it.longitude!!.toDouble()) }
            times = used.map { it.time }
            if (used !== waypoints) {
                waypoints.mapTo(stops) {
                    RouteStop(latitude = it.latitude!!.toDouble(), longitude = it.longitude!!.toDouble(), name = it.name ?: "",
                        note = it.desc ?: "", createdAtMs = parseTime(it.time), timestamp = it.time)
                }
            }
            route.routeName = gpx.trackList.firstNotNullOfOrNull { it.name?.ifBlank { null } }
        }
        FileFormat.KML -> {
            val document = KmlParser().parse(file).feature
            val lines = placemarks(document).flatMap { p -> p.geometryList.filterIsInstance<LineString>().map { p to it } }
            val longest = lines.maxByOrNull { it.second.coordinates?.list?.size ?: 0 }
            longest?.second?.coordinates?.list?.mapTo(points) { LocationPointData(it.latitude, it.longitude) }
            longest?.first?.let { times = listOf(it.timeSpanBegin ?: it.timeStamp, it.timeSpanEnd ?: it.timeStamp) }
            route.routeName = document?.name?.ifBlank { null }
        }
        FileFormat.GEOJSON -> {
            val parsed = JsonReader(file.bufferedReader()).use { RouteUtils.readFeatureCollection(it) }
                ?: throw IOException("no route of two points or more in " + file.name)
            points.addAll(parsed.points)
            parsed.stops.mapTo(stops) { it as RouteStop }
            times = listOf(parsed.startedAt, parsed.endedAt)
            route.routeName = parsed.name
        }
    }
    if (route.routeName == null) route.routeName = file.nameWithoutExtension
    val timed = times.mapNotNull { parseTime(it) }
    if (timed.isNotEmpty()) {
        route.startedAt = LocationRoute.toIso(timed.first())
        route.endedAt = LocationRoute.toIso(timed.last())
        route.setDurationMs(timed.last() - timed.first())
    }
    var meters = 0.0
    val result = FloatArray(1)
    for (i in 1 until points.size) {
        Location.distanceBetween(points[i - 1].latitude, points[i - 1].longitude, points[i].latitude, points[i].longitude, result)
        meters += result[0]
    }
    route.distanceMeters = LocationRoute.normalizeDistanceMeters(meters)
    return ImportedRoute(route, points, stops)
}

private fun placemarks(feature: Feature?): List<Placemark> = when (feature) {
    is Placemark -> listOf(feature)
    is Document -> feature.featureList.flatMap { placemarks(it) }
    else -> emptyList()
}

/** An xsd:dateTime such as "2024-05-01T08:00:00Z" in epoch milliseconds; null if absent or unreadable. */
private fun parseTime(text: String?): Long? =
    try { text?.let { OffsetDateTime.parse(it).toInstant().toEpochMilli() } } catch (e: Exception) { null }
