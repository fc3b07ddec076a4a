/*
 * Written for the build, in place of MiscUtils.computePace/formatDuration/formatDistance/formatSpeed
 * (MiscUtils is a merged class that stays out): the app's own figures for a recorded route, as
 * those functions compute them. SaveRouteDialogFragment calls them unqualified.
 */
@file:JvmName("RouteFormat")

package unnamed

import java.util.Locale

/** Average speed in meters per second; 0 when the duration is not positive. */
fun computePace(durationMillis: Long, distanceMeters: Float): Float {
    if (durationMillis <= 0L) return 0f
    val distance = if (distanceMeters >= 0f) distanceMeters else 0f
    val seconds = durationMillis / 1000f
    if (seconds <= 0f) return 0f
    return distance / seconds
}

fun formatDuration(durationMs: Long): String {
    val safeSeconds = maxOf(0L, durationMs / 1000)
    val hours = safeSeconds / 3600
    val minutes = (safeSeconds % 3600) / 60
    val seconds = safeSeconds % 60
    return when {
        hours > 0 -> String.format(Locale.ENGLISH, "%dh %dm", hours, minutes)
        minutes > 0 -> String.format(Locale.ENGLISH, "%dm %ds", minutes, seconds)
        else -> String.format(Locale.ENGLISH, "%ds", seconds)
    }
}

fun formatDistance(meters: Float, useMiles: Boolean): String {
    val safeMeters = if (meters >= 0f) meters else 0f
    val value = if (useMiles) safeMeters / 1609.34f else safeMeters / 1000f
    return String.format(Locale.ENGLISH, "%.2f", value)
}

fun formatSpeed(metersPerSecond: Float, useMph: Boolean): String {
    val safeSpeed = if (metersPerSecond >= 0f) metersPerSecond else 0f
    val value = if (useMph) safeSpeed * 3600f / 1609.34f else safeSpeed * 3.6f
    return String.format(Locale.ENGLISH, "%.1f", value)
}
