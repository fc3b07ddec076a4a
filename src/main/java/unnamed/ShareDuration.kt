/*
 * Written for the build: the share durations ShareLiveLocationDialog offers (30 minutes, 1, 4 and 8
 * hours), with the minutes sent as the link's lifetime (durationValue is TypedHolder's name for them)
 * and whether the choice needs a signed-in user.
 */
package unnamed

enum class ShareDuration(@JvmField val minutes: Int, @JvmField val requiresLogin: Boolean) {
    THIRTY_MIN(30, false),
    ONE_HOUR(60, true),
    FOUR_HOURS(240, true),
    EIGHT_HOURS(480, true);

    @JvmField val durationValue: Int = minutes
}
