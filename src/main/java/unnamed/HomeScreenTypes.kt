/*
 * Written for the build: the small types the home screen (RecordRouteFragment) implements and
 * registers with, which the first commit lacks.
 * - LocationListenerUpdate: gets the activity's fixes while the screen is idle (RecordRouteActivity
 *   hands them to LocationBroadcaster's listeners as LocationListener.onLocation).
 * - PermissionResultListener: a screen that takes the activity's permission results.
 * - UploadStateListener / UploadStateNotifier: a read of stored fixes has ended; the listeners
 *   (the attached home screens, the list LocationBroadcaster holds) may start the next one.
 * - LocationReceiverRegistry: registers the screen's receiver of the service's broadcasts, which
 *   from Android 14 must say whether it is exported (it is not).
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.location.Location
import androidx.core.content.ContextCompat

interface LocationListenerUpdate : LocationListener {
    fun onLocationUpdate(location: Location)

    override fun onLocation(location: Location) = onLocationUpdate(location)
}

interface PermissionResultListener {
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, results: IntArray)
}

interface UploadStateListener {
    fun resetUploadState()
}

object UploadStateNotifier {
    @JvmField
    val listeners = LocationBroadcaster.listeners

    @JvmStatic
    fun notifyReset() {
        listeners.filterIsInstance<UploadStateListener>().forEach { it.resetUploadState() }
    }
}

object LocationReceiverRegistry {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
