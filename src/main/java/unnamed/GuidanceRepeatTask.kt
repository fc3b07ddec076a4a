package unnamed

import com.ralvedor.service.FollowRouteLocationService
import com.rayo.routerecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * A coroutine task of FollowRouteLocationService, picked by kind (R8 merged the service's lambdas into one class),
 * run on the service's main-thread scope after an announcement. After a turn (kind 2) or the return to the route
 * (kind 0) the instruction goes back to the plain follow-route text 4 s later, as FollowRouteGuidanceJob does on
 * the screen; after the arrival (kind 1) the guidance session ends 4 s later by stopping the service. The service
 * cancels the job when a newer event comes or when it is destroyed.
 */
class GuidanceRepeatTask(
    private val service: FollowRouteLocationService,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000L)
        when (kind) {
            0, 2 -> service.setInstruction(service.getString(R.string.guidance_follow_route))
            1 -> service.stopSelf()
            else -> throw IllegalArgumentException("unknown task kind $kind")
        }
    }
}
