/*
 * Written for the build: the home screen's permission checks and service starts, the app's part of
 * the merged ResultKt (built too; RouteScreenClickListener calls its functions as the first commit did).
 * startTrackingService, startPausedService and resumeTrackingService are ResultKt's
 * startTrackingService, pauseTracking and resumeTracking;
 * requestPermissions is its requestPermissions (request code 123, a rationale dialog first when the
 * system asks for one).
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralvedor.service.ForegroundLocationService
import com.rayo.routerecorder.R

object ResultChecks {
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** Fine or coarse location is enough to record. */
    @JvmStatic
    fun hasRequiredPermissions(context: Context): Boolean =
        checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isIgnoringOptimizations(): Boolean {
        val context = AppContext.get()
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isIgnoringBatteryOptimizations(context.packageName)
    }

    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /**
     * Asks for those of the permissions (name to rationale) not yet granted; true only when none is
     * left to ask for.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, needed: Map<String, String>): Boolean {
        val requested = needed.keys.filter { checkPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (requested.isEmpty()) return true
        val rationales = requested.filter { shouldShowRationale(activity, it) }.map { needed.getValue(it) }
        if (rationales.isNotEmpty()) {
            var message = activity.getString(R.string.you_need_to_grant_access) + " " + rationales[0]
            for (i in 1 until rationales.size) message = "$message, ${rationales[i]}."
            AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> ActivityCompat.requestPermissions(activity, requested.toTypedArray(), 123) }
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(true)
                .show()
            return false
        }
        ActivityCompat.requestPermissions(activity, requested.toTypedArray(), 123)
        return false
    }

    @JvmStatic
    fun startTrackingService(context: Context): Boolean = start(context, Intent(context, ForegroundLocationService::class.java), "startService")

    /** Starts (or tells) the recording service paused. */
    @JvmStatic
    fun startPausedService(context: Context): Boolean =
        start(context, Intent(context, ForegroundLocationService::class.java).setAction(ForegroundLocationService.ACTION_PAUSE), "pauseTracking")

    /** Tells the recording service to resume (ResultKt's resumeTracking). */
    @JvmStatic
    fun resumeTrackingService(context: Context): Boolean =
        start(context, Intent(context, ForegroundLocationService::class.java).setAction(ForegroundLocationService.ACTION_RESUME), "resumeTracking")

    private fun start(context: Context, intent: Intent, what: String): Boolean = try {
        if (intent.action == null || !ForegroundLocationService.isRunning) {
            ContextCompat.startForegroundService(context, intent)
        } else {
            context.startService(intent)
        }
        true
    } catch (e: Exception) {
        Log.e("ForegroundLocationService", "$what: failed to start foreground service", e)
        false
    }
}
