package unnamed

import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Exports a route to the selected format in a background thread.
 *
 * @param route  The route to export.
 * @param format 0=GPX  1=KML  2=GeoJSON
 */
suspend fun ImportExportFragment.exportRoute(route: LocationRoute, format: Int) {
    showDialog(false, null)
    val result = withContext(Dispatchers.IO) { exportFile(route, format) }
    // The fragment may have detached while the export ran, so stop before touching dialogs or the
    // activity.
    if (!isAdded) return
    dismissDialog()
    val dialogMsg = if (result.success) {
        val name = result.fileName ?: when (format) {
            0    -> "file.gpx"
            1    -> "file.kml"
            else -> "file.geojson"  // 2=GeoJSON, else
        }
        "${result.message} to: \nPhone Storage/Documents/$name"
    } else {
        result.message
    }
    AlertUtils.showInfoDialog(activity, "", dialogMsg, "Ok",
        IOCallBack(this, when (format) {
            // The callback code is the format plus one; any format above 1 gets 3.
            0    -> 1
            1    -> 2
            else -> 3
        }))
}
