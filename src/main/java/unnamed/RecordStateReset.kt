/*
 * Written for the build: the stops of the recording in progress, kept in MapPrefs (as JSON under
 * "recording_stops") so they survive the home screen's view and the process; the first commit
 * lacks the class. clear and reset both forget them (a new or thrown-away recording).
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvedor.model.RouteStop

object RecordStateReset {
    private const val KEY = "recording_stops"

    @JvmStatic
    fun saveStops(stops: List<RouteStop>) {
        MapPrefs.put(Gson().toJson(stops), KEY)
    }

    @JvmStatic
    fun loadStops(): List<RouteStop> {
        val json = MapPrefs.get("", KEY) as String
        if (json.isBlank()) return emptyList()
        return try {
            Gson().fromJson<List<RouteStop>>(json, object : TypeToken<List<RouteStop>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    @JvmStatic
    fun clear() {
        MapPrefs.remove(KEY)
    }

    @JvmStatic
    fun reset() = clear()
}
