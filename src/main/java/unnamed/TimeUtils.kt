/*
 * Written for the build: the live-share times RecordRouteFragment shows. The first commit lacks the
 * class. An expiry is the ISO time the sync server gives a live-location link; it is read as routes'
 * ISO times are (LocationRoute.parseIso).
 */
package unnamed

import com.ralvedor.entity.LocationRoute
import java.util.Locale

object TimeUtils {
    /** Epoch milliseconds of an ISO expiry, or 0 when it is absent or can't be read. */
    @JvmStatic
    fun parseExpiry(iso: String?): Long = LocationRoute.parseIso(iso)?.time ?: 0L

    /** Remaining seconds as "1h 05m", "12m 30s" or "45s". */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = maxOf(0L, seconds)
        val hours = s / 3600
        val minutes = (s % 3600) / 60
        return when {
            hours > 0 -> String.format(Locale.ENGLISH, "%dh %02dm", hours, minutes)
            minutes > 0 -> String.format(Locale.ENGLISH, "%dm %02ds", minutes, s % 60)
            else -> String.format(Locale.ENGLISH, "%ds", s)
        }
    }
}
