package unnamed

import com.ralvedor.service.ForegroundLocationService

/**
 * isTracking of the merged ResultKt.kt (built too; RouteScreenClickListener calls it there), as its own
 * object: a recording runs while the location service runs, or while the stored tracking flag is
 * set (the service may be restarting). SettingsViewHolder calls it (as AppUtils2).
 */
object TrackingState {
    @JvmStatic
    fun isTracking(): Boolean {
        if (!ForegroundLocationService.isRunning) {
            val tracking: Any = MapPrefs.get(false, "is_tracking")
            if (!(tracking as Boolean)) {
                return false
            }
        }
        return true
    }
}
