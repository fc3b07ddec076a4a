package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.ralvedor.service.LiveLocationShareService

/**
 * Starts LiveLocationShareService again for the share it saved (its preferences "live_loc_share_svc_state"),
 * as LocationShareWatchdogWorker asks when the service is not running. Only the time the share has left is
 * passed on as its duration, so the restored share still ends when the original would; a share with no saved
 * code or no time left is not restored.
 */
fun restoreService(context: Context) {
    val prefs = context.getSharedPreferences("live_loc_share_svc_state", Context.MODE_PRIVATE)
    val code = prefs.getString("pref_unique_code", null) ?: return
    val totalMs = prefs.getInt("pref_duration_minutes", 0) * 60_000L
    val leftMs = totalMs - (System.currentTimeMillis() - prefs.getLong("pref_start_time_ms", System.currentTimeMillis()))
    if (leftMs <= 0L) return
    val intent = Intent(context, LiveLocationShareService::class.java)
        .putExtra("extra_unique_code", code)
        .putExtra("extra_share_url", prefs.getString("pref_share_url", null))
        .putExtra("extra_duration_minutes", ((leftMs + 59_999L) / 60_000L).toInt())
        .putExtra("extra_expire_at", prefs.getString("pref_expire_at", null))
    ContextCompat.startForegroundService(context, intent)
}
