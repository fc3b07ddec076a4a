package unnamed

/**
 * Written for the build (the first commit lacks it): when the rating check last ran
 * (SystemClock.elapsedRealtime); RecordRouteActivityTask 1 runs it at most once a second.
 */
object RatePromptState {
    @JvmField
    var lastCheckAt: Long = 0L
}
