package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

/**
 * Written for the build (the first commit lacks it): RecordRouteActivity's location tracker,
 * OnStopListener(activity, owner, listener). start() asks fused location for fixes, which go to
 * [listener] (the activity's onLocation, then LocationBroadcaster). Without location permission it
 * does nothing; with location off it asks the user to turn it on (request 100) and keeps that
 * request in [result], so the activity starts it again on an OK answer. A running tracker starts
 * again only when [stopRequested] is set (refresh() sets it, after GPS was turned on or off).
 */
class OnStopListener(
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") owner: LifecycleOwner,
    private val listener: LocationListener,
) {
    @JvmField
    var fusedClient: FusedLocationProviderClient? = null

    @JvmField
    var callback: LocationCallbackWrapper? = null

    @JvmField
    var result: ResultWrapper? = null

    @JvmField
    var stopRequested: Boolean = false

    fun start() {
        val running = callback
        if (running != null && !stopRequested) return
        val client = fusedClient ?: LocationServices.getFusedLocationProviderClient(activity).also { fusedClient = it }
        if (running != null) {
            client.removeLocationUpdates(running)
            callback = null
        }
        stopRequested = false
        val fine = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
        if (fine != PackageManager.PERMISSION_GRANTED && coarse != PackageManager.PERMISSION_GRANTED) return
        val manager = activity.getSystemService(Activity.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            result = ResultWrapper(ResultPayload(this))
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 100)
            return
        }
        result = null
        val cb = LocationCallbackWrapper(listener)
        callback = cb
        val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build()
        client.requestLocationUpdates(request, cb, Looper.getMainLooper())
    }

    fun refresh() {
        stopRequested = true
        start()
    }
}
