package unnamed

import com.ralvedor.activities.FollowRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * jobType 0 loads the route stops; any other value shows the status message.
 */
class FollowRouteGuidanceJob(private val jobType: Int, private val host: FollowRouteActivity) {
    suspend fun run(): Any? = when (jobType) {
        0 -> renderMap()
        else -> showStatus()
    }

    /**
     * The view model and route are read on the caller's context; only the stop sequence is built
     * on IO.
     */
    private suspend fun renderMap(): Any? {
        val vm = host.routeViewModel
        val route = host.route
        return withContext(Dispatchers.IO) {
            LocationRouteSyncManager.sequenceToRouteStops(vm.application, route)
        }
    }

    private suspend fun showStatus() {
        // Waits four seconds before setting the follow-route guidance text.
        delay(4000L.toDuration(DurationUnit.MILLISECONDS))
        host.setGuidanceStatus(R.color.commonTextColor, host.getString(R.string.guidance_follow_route))
    }
}
