package unnamed

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Written for the build (the first commit lacks it): the fused-location callback of the recording
 * screen's tracker (OnStopListener.callback): every fix it gets goes on to [listener].
 */
class LocationCallbackWrapper(private val listener: LocationListener) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        for (location in result.locations) listener.onLocation(location)
    }
}
