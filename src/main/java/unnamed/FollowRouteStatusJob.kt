package unnamed

import androidx.lifecycle.lifecycleScope
import com.ralvedor.activities.FollowRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Written for the build: the status message that FollowRouteActivity shows a moment after a turn
 * or after getting back on the route. This is the showStatus case of FollowRouteGuidanceJob, whose
 * other case (the route stops, through LocationRouteSyncManager.sequenceToRouteStops, defined
 * nowhere) keeps that class out of the build.
 */
object FollowRouteStatusJob {

    @JvmStatic
    fun launch(host: FollowRouteActivity): Job = host.lifecycleScope.launch {
        // Waits four seconds before setting the follow-route guidance text.
        delay(4000L)
        host.setGuidanceStatus(R.color.commonTextColor, host.getString(R.string.guidance_follow_route))
    }
}
