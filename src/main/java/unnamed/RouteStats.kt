/*
 * Written for the build: the summary of a stopped recording that SaveRouteDialogFragment shows
 * (distance, time, speed, start and end). The first commit lacks the class; its fields are the ones
 * the dialog reads, in the order RouteRecordClickListener's stop case builds it.
 */
package unnamed

class RouteStats(
    @JvmField val distanceMeters: Float,
    @JvmField val startTime: Long,
    @JvmField val durationMillis: Long,
    @JvmField val endTime: Long,
    @JvmField val useMiles: Boolean,
)
