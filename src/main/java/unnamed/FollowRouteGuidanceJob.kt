/*
 * A suspend block for FollowRouteActivity whose jobType chooses the work. Type 0 loads the route's
 * points through LocationRouteSyncManager and returns them. Any other value waits four seconds,
 * then sets the follow-route guidance text in the common text colour.
 */
package unnamed

import com.ralvedor.activities.FollowRouteActivity
import com.rayo.routerecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FollowRouteGuidanceJob(
    private val host: FollowRouteActivity,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val jobType: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (jobType) {
        0 -> renderMap()
        else -> showStatus()
    }

    private suspend fun renderMap(): Any? {
        val vm = host.viewModel
        val route = host.route
        // The load runs on Dispatchers.IO, and the loaded result is returned to the caller's
        // context.
        return withContext(Dispatchers.IO) {
            LocationRouteSyncManager.loadRoutePoints(vm.getApplication(), route)
        }
    }

    private suspend fun showStatus() {
        delay(4000L.toDuration(DurationUnit.MILLISECONDS))
        host.setGuidanceStatus(R.color.commonTextColor, host.getString(R.string.guidance_follow_route))
    }
}
