/*
 * Written for the build: the piece of the merged SuspendTaskLambda (case 7; written while that class
 * was out of the build, RecordRouteCallbacks now runs the case itself) that RecordingResumeCoroutine runs on the main dispatcher as SuspendTask(fragment,
 * records, null, 7). It puts the stored fixes of an interrupted recording back on the home screen:
 * the samples and the polyline are refilled, the last id, distance and speed restored, the loading
 * indicator hidden, and recording continued by the start button. The first commit's names for the
 * fragment's members (records, routePolylineOptions, hasLoaded, totalDistance, loadingView,
 * primaryButton) are RecordRouteFragment's speedSamples, polylineOptions, routeBuilt,
 * distanceMeters, progressBar and btnStartRecording (with the session flagged, start continues the stored route).
 */
package unnamed

import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.ralvedor.entity.LocationRecord
import kotlinx.coroutines.CoroutineScope

class ResumeRecordsTask(
    private val fragment: RecordRouteFragment,
    private val records: List<LocationRecord>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing changes unless the fragment is attached and the list is non-empty.
        if (fragment.isAdded && records.isNotEmpty()) {
            fragment.routeBuilt = true
            // Cleared before refilling, so a reload does not duplicate the track.
            fragment.speedSamples.clear()
            fragment.polylineOptions.points.clear()
            fragment.speedSamples.addAll(records)
            for (record in fragment.speedSamples) {
                fragment.polylineOptions.points.add(LatLng(record.latitude, record.longitude))
            }
            fragment.lastRecordId = fragment.speedSamples.last().id
            fragment.distanceMeters = RouteMath.totalDistance(fragment.speedSamples)
            fragment.updateSpeedText(fragment.speedSamples.last().speed)
            fragment.updateDistanceText(fragment.distanceMeters)
            fragment.binding.progressBar.visibility = View.GONE
            fragment.binding.btnStartRecording.performClick()
        }
    }
}
