/*
 * Written for the build: starts LiveLocationShareService for a link the server generated, as
 * TypedHolder asks once ShareLiveLocationDialog has the link (code, share URL, minutes and the
 * server's ISO expiry go in as the service's extras). Without a location permission the service
 * could not share, so nothing is started and false is returned; false also when the system refuses
 * the start.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdError
import com.ralvedor.service.LiveLocationShareService

object IntHashUtil {
    /** The Pangle adapter's error (DispatchAdapter's failed reward), in the adapter's domain. */
    @JvmStatic
    fun createAdError(code: Int, message: String) = AdError(code, message, "com.google.ads.mediation.pangle")

    @JvmStatic
    fun startSharing(context: Context, code: String, link: String, durationMinutes: Int, expiresAt: String?): Boolean {
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return false
        val intent = Intent(context, LiveLocationShareService::class.java)
            .putExtra("extra_unique_code", code)
            .putExtra("extra_share_url", link)
            .putExtra("extra_duration_minutes", durationMinutes)
            .putExtra("extra_expire_at", expiresAt)
        return try {
            ContextCompat.startForegroundService(context, intent)
            true
        } catch (e: IllegalStateException) {
            false
        } catch (e: SecurityException) {
            false
        }
    }
}
