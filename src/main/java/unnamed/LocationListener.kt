package unnamed

import android.location.Location

/**
 * Written for the build (the first commit lacks it): what takes the location fixes that reach the
 * recording screen. RecordRouteActivity implements it and hands each fix on to the listeners of
 * LocationBroadcaster.
 */
interface LocationListener {
    fun onLocation(location: Location)
}
