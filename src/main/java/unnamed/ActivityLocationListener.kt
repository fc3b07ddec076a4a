package unnamed

import android.location.Location
import com.ralvedor.activities.RecordRouteActivity

/**
 * Written for the build (the first commit lacks it): the recording screen's location listener,
 * which the app holds weakly (RouteRecordApp.weakContext): a fix given to it reaches the screen's
 * onLocation.
 */
class ActivityLocationListener(@JvmField val activity: RecordRouteActivity) : LocationListener {
    override fun onLocation(location: Location) {
        activity.onLocation(location)
    }
}
