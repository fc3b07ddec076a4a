/*
 * Written for the build: the summary of a stopped recording that SaveRouteDialogFragment shows
 * (distance, time, speed, start and end). The first commit lacks the class; its fields are the ones
 * the dialog reads, in the order the stop cases of RecordControlListener (as RouteSegmentSummary) and
 * RouteRecordClickListener build it: distance, elapsed time, start, end, miles.
 */
package unnamed

class RouteStats(
    @JvmField val distanceMeters: Float,
    @JvmField val durationMillis: Long,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val useMiles: Boolean,
)
