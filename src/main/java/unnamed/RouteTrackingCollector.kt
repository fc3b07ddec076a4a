/*
 * Runs one of three jobs for a RouteTracker, picked by the variant number. Variant 0 starts it.
 * Variant 1 waits for the readiness signal and then collects location updates. Any other variant
 * returns the current result if it is already completed, and otherwise prepares and finishes the
 * tracker.
 */
package unnamed

import kotlinx.coroutines.flow.conflate

/**
 * Background work of a [RouteTracker]:
 * 0 = start, 1 = wait until ready and then collect updates, 2 = prepare and finish.
 */
class RouteTrackerTask(
    private val tracker: RouteTracker,
    private val variant: Int,
) : suspend (Any) -> Any? {

    override suspend fun invoke(receiver: Any): Any? {
        when (variant) {
            0 -> {
                tracker.start()
                return Unit
            }
            1 -> {
                (tracker.readiness.signal as Signal).await()
                // Conflate keeps only the latest update while the collector is busy.
                tracker.locationSource().updates()
                    .conflate()
                    .collect(TrackerUpdateCollector(tracker, 0))
                return Unit
            }
            else -> {
                val state = tracker.state
                // Already completed: hand back the current result
                if (state.current() is CompletedResult) {
                    return state.current()
                }
                try {
                    tracker.prepare()
                } catch (e: Throwable) {
                    // A failed prepare is returned as FailedResult with -1, and finish is not
                    // called.
                    return FailedResult(e, -1)
                }
                return tracker.finish(false)
            }
        }
    }
}
