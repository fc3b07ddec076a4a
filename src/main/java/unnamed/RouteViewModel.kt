package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.gpxparser.GpxParser
import com.ralvedor.model.RouteStop

/**
 * Written for the build: the view model RecordRouteActivity shares with its screens (BaseFragment
 * gets it under the activity's default key), and ShowRouteActivity has its own. It holds whether a
 * recording runs, the premium unlock of a purchase, and the saved routes, which follow the
 * database. A saved route's stops are the waypoints of its GPX file (the show-route screen's
 * loadStops, canEditStops and saveStops).
 */
class RouteViewModel(application: Application) : AndroidViewModel(application) {
    /** A recording runs (the activity read it as `recording`). */
    @JvmField
    var isRecording: Boolean = false

    /** Set true when a purchase unlocks premium (the activity set it as `recordingState`). */
    @JvmField
    val premiumUnlocked = MutableLiveData<Boolean>()

    /** The saved routes not deleted, latest first, again after each change of the table. */
    @JvmField
    val routesData = MutableLiveData<List<LocationRoute>>()

    /** Events that make the saved-routes list bind every card again (RouteListFragment observes it). */
    @JvmField
    val eventsData = MutableLiveData<Any>()

    /** Whether a live-location share runs, for the home screen's share pill (null: ask the service). */
    @JvmField
    val liveShareState = MutableLiveData<Boolean?>()

    /** The stops of the recording in progress, for the home screen's stop markers. */
    @JvmField
    val stopDetails = MutableLiveData<List<com.ralvedor.model.RouteStop>>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            AppDatabase.getDatabase(application).routesDao().getRouteList().collect { routesData.postValue(it) }
        }
    }

    /** The stops of a saved route: the waypoints of its GPX file, in file order. */
    suspend fun loadStops(route: LocationRoute): List<RouteStop> = withContext(Dispatchers.IO) {
        val file = GpxFiles.resolveRouteFile(getApplication(), route) ?: return@withContext emptyList()
        try {
            GpxParser().parse(file).waypointList.mapNotNull { w ->
                val lat = w.latitude?.toDoubleOrNull() ?: return@mapNotNull null
                val lon = w.longitude?.toDoubleOrNull() ?: return@mapNotNull null
                RouteStop(latitude = lat, longitude = lon, name = w.name.orEmpty(), note = w.desc.orEmpty(),
                    createdAtMs = LocationRoute.CREATOR.parseIso(w.time)?.time, timestamp = w.time)
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Stops can be kept only in a GPX file that holds the route's track. */
    suspend fun canEditStops(route: LocationRoute): Boolean = withContext(Dispatchers.IO) {
        GpxFiles.hasTrackPoints(getApplication(), route)
    }

    /** Writes the stops as the GPX file's waypoints (in place of the old ones) and gives them back. */
    suspend fun saveStops(route: LocationRoute, stops: List<RouteStop>): List<RouteStop> = withContext(Dispatchers.IO) {
        val file = GpxFiles.resolveRouteFile(getApplication(), route) ?: return@withContext loadStops(route)
        file.writeText(GpxFiles.insertStops(file.readText(), ArrayList(stops)))
        loadStops(route)
    }
}
