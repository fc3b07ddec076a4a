/*
 * Keeps the stops of one route in step with a Google map. It loads the stops from the repository,
 * draws one marker per stop, and handles fragment results that select, add, edit or delete stops.
 * Entries placed in pendingResults are replayed through handleResult at the end of loadRoute, once
 * the stops and editability are known. Adding a stop goes through a pick mode shown by a hint
 * card, and every change is saved through saveStops, which redraws markers and refreshes the
 * add-stop controls.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.model.RouteStop
import com.rayo.routerecorder.R
import kotlinx.coroutines.launch
import kotlin.math.max

class RouteStopManager(
    @JvmField val activity: ShowRouteActivity,
    @JvmField val binding: ActivityRouteBinding,
    private val repository: RouteViewModel,
    @JvmField val routeProvider: RouteProvider,
    private val onPickModeChanged: (Boolean) -> Unit
) {

    /**
     * Filled in stop order by drawMarkers; focusStop looks markers up by stop index.
     */
    @JvmField val markers = mutableListOf<Marker>()
    @JvmField var stops: List<RouteStop> = emptyList()
    private var routePoints: List<LatLng> = emptyList()
    /**
     * Null when the route has fewer than two points. In that case stops are not editable and pick
     * mode cannot start.
     */
    @JvmField var routeLine: RouteMapper2? = null

    @JvmField var map: GoogleMap? = null
    @JvmField var selectionState: MarkerSelectionState? = null

    @JvmField var routeLoaded = false
    /**
     * Set by loadRoute. It gates adding, editing and deleting stops, as well as pick mode.
     */
    @JvmField var editable = false
    @JvmField var pickingStop = false
    /**
     * True while a save is running; it blocks new edits and pick mode until the coroutine
     * finishes.
     */
    @JvmField var saving = false

    /**
     * Fragment results waiting for loadRoute, each stored as its result key paired with its
     * bundle.
     */
    @JvmField val pendingResults = mutableListOf<Pair<String, Bundle>>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * exitPickMode removes this callback, so a scheduled hide does not run after pick mode has
     * already ended.
     */
    @JvmField val hideCardRunnable = Runnable { exitPickMode() }

    @JvmField val addStopButton = AddStopButton(this)

    /**
     * Removes all existing markers before drawing, so repeated calls replace the markers rather
     * than add duplicates. Each stop's one-based position is passed along. Does nothing when no
     * map is set.
     */
    fun drawMarkers(items: List<RouteStop>) {
        val map = this.map ?: return
        markers.forEach { it.remove() }
        markers.clear()
        items.forEachIndexed { index, stop ->
            AppHelpers.addStopMarker(activity, map, stop, index + 1)?.let { markers += it }
        }
    }

    /**
     * Does nothing unless picking. It suppresses selection, hides the hint card and reports true
     * to onPickModeChanged, where enterPickMode reports false.
     */
    fun exitPickMode() {
        if (!pickingStop) return
        pickingStop = false
        selectionState?.suppressed = true
        handler.removeCallbacks(hideCardRunnable)
        binding.stopPlacementBanner.root.visibility = View.GONE
        onPickModeChanged(true)
        updateControls()
    }

    suspend fun loadRoute(points: List<LatLng>) {
        routePoints = points
        // A line needs at least two points, so shorter routes get no RouteMapper2.
        routeLine = points.takeIf { it.size >= 2 }?.let(::RouteMapper2)
        stops = repository.loadStops(routeProvider.invoke())
        // Stops can only be edited when the route has a usable line
        editable = if (routeLine == null) false else repository.canEditStops(routeProvider.invoke())
        selectionState?.editable = editable
        routeLoaded = true
        drawMarkers(stops)
        updateControls()
        // The queue is copied before clearing, so the replay iterates over a fixed snapshot.
        val pending = pendingResults.toList()
        pendingResults.clear()
        pending.forEach { (key, result) -> handleResult(result, key) }
    }

    fun handleResult(result: Bundle, key: String) {
        when (key) {
            "route_stops_select" -> {
                if (result.getBoolean("add")) enterPickMode() else {
                    val index = result.getInt("index", -1)
                    if (index in stops.indices) focusStop(index, 16f)
                }
            }
            "stop_details_result" -> {
                val index = result.getInt("stop_index", -1)
                if (index >= 0 && editable && !saving) {
                    val createdAt = result.getLong("created_at", -1L)
                    val stop = RouteStop(
                        latitude = result.getDouble("latitude"),
                        longitude = result.getDouble("longitude"),
                        name = result.getString("name").orEmpty(),
                        note = result.getString("note").orEmpty(),
                        createdAtMs = if (createdAt == -1L) null else createdAt
                    )
                    // An index past the end appends the stop: index 7 with 3 stops inserts at
                    // position 3.
                    val insertAt = index.coerceAtMost(stops.size)
                    val newStops = stops.toMutableList().apply { add(insertAt, stop) }
                    exitPickMode()
                    saveStops(newStops, insertAt)
                }
            }
            "stop_details_cancelled" -> {
                // When a placement is cancelled during pick mode, the markers are redrawn from the
                // saved stops.
                if (pickingStop) drawMarkers(stops)
            }
            "stop_details_edit_result" -> {
                if (!editable || saving) return
                val index = result.getInt("stop_index", -1)
                val oldStop = stops.getOrNull(index) ?: return
                val newStops = stops.toMutableList()
                when (result.getString("action") ?: return) {
                    "save" -> {
                        val name = result.getString("name").orEmpty()
                        val note = result.getString("note").orEmpty()
                        // New values are compared with the trimmed old ones; if nothing changed,
                        // no save happens.
                        if (name == oldStop.name.trim() &&
                            note == oldStop.note.trim()
                        ) return
                        newStops[index] = oldStop.copy(name = name, note = note)
                    }
                    "delete" -> newStops.removeAt(index)
                    else -> return
                }
                // A save keeps the count, so the edited stop is focused again afterwards. A delete
                // shrinks the list and passes null, so nothing is focused.
                saveStops(newStops, index.takeIf { newStops.size == stops.size })
            }
        }
    }

    fun saveStops(updatedStops: MutableList<RouteStop>, selectedIndex: Int?) {
        saving = true
        // Clears the current selection before saving, because markers are removed and redrawn once
        // the save finishes.
        selectionState?.selectedMarker?.hideInfoWindow()
        selectionState?.select(null)
        activity.lifecycleScope.launch {
            val route = routeProvider.invoke()
            // The list returned by the repository replaces stops, so the markers reflect what was
            // stored.
            stops = repository.saveStops(route, updatedStops)
            drawMarkers(stops)
            saving = false
            updateControls()
            selectedIndex?.let { index ->
                if (index in stops.indices) focusStop(index, null)
            }
        }
    }

    fun focusStop(index: Int, zoom: Float?) {
        val map = this.map ?: return
        val marker = markers.getOrNull(index) ?: return
        selectionState?.run {
            select(marker)
            marker.showInfoWindow()
        }
        // With a null zoom the camera only pans. Otherwise the zoom never decreases: a current
        // zoom of 18 with 16 requested stays at 18, and a current zoom of 12 moves to 16.
        val update = zoom?.let {
            CameraUpdateFactory.newLatLngZoom(
                marker.position,
                max(map.cameraPosition.zoom, it)
            )
        } ?: CameraUpdateFactory.newLatLng(marker.position)
        map.animateCamera(update, 350, null)
    }

    fun enterPickMode() {
        // Refused while not editable, while already picking, while saving, or when there is no
        // route line.
        if (!editable || pickingStop || saving || routeLine == null) return
        selectionState?.selectedMarker?.hideInfoWindow()
        selectionState?.select(null)
        selectionState?.suppressed = false
        pickingStop = true
        with(binding.stopPlacementBanner.hintText) {
            setText(R.string.hint_tap_route_to_place_stop)
            setTextColor(activity.getColor(android.R.color.black))
        }
        binding.stopPlacementBanner.root.visibility = View.VISIBLE
        onPickModeChanged(false)
        updateControls()
    }

    fun updateControls() {
        val empty = stops.isEmpty()
        binding.btnRouteStops.visibility =
            if (!routeLoaded || empty && !editable || pickingStop) View.GONE else View.VISIBLE
        binding.ivRouteStopsIcon.setImageResource(
            if (empty) R.drawable.ic_stop_plus else R.drawable.ic_add_stop_pin
        )
        binding.tvRouteStopsLabel.text = if (empty) activity.getString(R.string.btn_add_stop)
        else activity.getString(R.string.title_stops_count, stops.size)
        updateBackCallback()
    }

    /** Written for the build: back is taken while picking or while a marker is selected. */
    fun updateBackCallback() {
        // Enabled while picking or while a marker is selected.
        addStopButton.isEnabled = pickingStop || selectionState?.selectedMarker != null
    }
}
