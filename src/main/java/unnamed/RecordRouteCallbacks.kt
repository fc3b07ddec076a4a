/*
 * Written for the build: the callbacks and coroutine blocks RecordRouteFragment creates, which the
 * first commit names but lacks (R8 had merged them into case-numbered classes; the case ids the
 * fragment passes are kept). Each does the part of the recording the fragment's comments give it:
 * - RecordRouteTask (the fragment's DelayedTask(this, n)): 0 and 1, the live-share state changed:
 *   redraw the share pill; 5, put the map in its container and ask for it; 6, the map did not load
 *   in time: load the banner anyway.
 * - RouteSyncTask (RecordingResumeCoroutine's variants; the screen runs 0, 2 and 4 through
 *   RecordingResumeCoroutine itself, 3 here): 0, the free route limit before a recording;
 *   2, show the last stored speed; 3, put an interrupted recording back (SuspendTaskLambda case 7);
 *   4, resume a paused recording.
 * - PendingPointsQuery / PendingPointsTask: fixes stored by ForegroundLocationService after an id,
 *   read on IO and drawn; then the next read may start.
 * - FragmentTask 21: while recording, once a second, the elapsed time and a read of new fixes.
 * - LocationReceiver 4: the service's "serviceToActivity" broadcast: read new fixes.
 * - RecordingController: the expiry of a live-location share, which then stops.
 * - ResultCallback: the permission answer, the map loaded, and a stop added in the stop sheet; also
 *   RecordRouteActivity's paywall and update dialog callbacks (the same merged name).
 * - SegmentListener: the name chosen in the save dialog: the route saved with its track
 *   and its stops (saveRouteWithTrack: GPX file with the stops, row, thumbnail) and the stored fixes dropped.
 * - ObserverWrapper / StateHandler: the view model's live-share state and stops.
 * - LiveShareStarter: a live-location link made in ShareLiveLocationDialog starts the share.
 * - MapTypeChoice: the type picked in the map-type sheet is shown.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.ralvedor.database.TempLocationDatabase
import com.ralvedor.entity.LocationRecord
import com.ralvedor.entity.LocationRoute
import com.ralvedor.model.RouteStop
import com.rayo.routerecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class RecordRouteTask(private val fragment: RecordRouteFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            0, 1 -> fragment.updateShareButton(null)
            5 -> {
                val fm = fragment.childFragmentManager
                if (fm.isDestroyed || fm.isStateSaved) return
                val existing = fm.findFragmentById(R.id.mapFragmentContainer) as? SupportMapFragment
                val map = existing ?: SupportMapFragment.newInstance().also {
                    fm.beginTransaction().replace(R.id.mapFragmentContainer, it).commitNow()
                }
                map.getMapAsync(fragment)
            }
            else -> {
                fragment.binding.progressBar.visibility = View.GONE
                fragment.refreshBannerAd()
            }
        }
    }
}

class RouteSyncTask(
    private val fragment: RecordRouteFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext().applicationContext
        when (variant) {
            0 -> {
                val count = withContext(Dispatchers.IO) { com.ralvedor.database.AppDatabase.getDatabase(context).routesDao().getRoutes().size }
                var limit = UserSession2.app().routeLimit()
                // A limit of 5 or less is raised to 10 while the count is 6 to 10; a limit of 0 or
                // less never blocks.
                if (limit <= 5 && count in 6..10) limit = 10
                if (limit in 1..count) {
                    val mgr = fragment.parentFragmentManager
                    val dialog = RouteLimitReachedDialog()
                    dialog.routeCount = count
                    dialog.listener = RouteLimitChoice(fragment, dialog)
                    dialog.isCancelable = true
                    if (!mgr.isStateSaved) dialog.show(mgr, "gu0")
                } else {
                    fragment.checkLocationPermissionAndStart()
                }
            }
            4 -> {
                // Resume: the fixes stored before the pause are drawn first, then recording goes on.
                try {
                    fragment.insertLatestPendingPoints()
                    if (fragment.isAdded && fragment.routeViewModel.isRecording) {
                        fragment.paused = false
                        MapPrefs.put(false, "is_paused")
                        fragment.showRecordingLayout(false)
                        fragment.routeViewModel.isRecording = true
                        ResultChecks.resumeTrackingService(fragment.requireContext())
                        fragment.startSegmentIfNeeded()
                        fragment.startLocationCollection()
                        fragment.updateElapsedText()
                    }
                } catch (e: Exception) {
                    Log.e(fragment.TAG, "resumeRecording failed", e)
                } finally {
                    // The resume guard is released and the button enabled again either way.
                    fragment.resuming = false
                    if (fragment.isAdded && fragment.view != null) fragment.binding.btnResumeRecording.isEnabled = true
                }
            }
            2 -> {
                val latest = withContext(Dispatchers.IO) { TempLocationDatabase.getInstance(context).routesDao().getLatestSpeed() }
                // Falls back to the last recorded point when no stored speed exists.
                fragment.updateSpeedText(latest ?: fragment.speedSamples.lastOrNull()?.speed ?: 0f)
            }
            else -> {
                val records = withContext(Dispatchers.IO) { TempLocationDatabase.getInstance(context).routesDao().getAllLocationsResume() }
                withContext(Dispatchers.Main) {
                    fragment.pendingResume = true
                    (SuspendTaskLambda(fragment, records, null, 7) as suspend CoroutineScope.() -> Unit).invoke(this)
                }
            }
        }
    }
}

/** The route-limit dialog's buttons: upgrade opens the paywall, the other closes the dialog. */
class RouteLimitChoice(private val fragment: RecordRouteFragment, private val dialog: RouteLimitReachedDialog) : RouteLimitListener {
    override fun onPrimaryClick() {
        dialog.dismissAllowingStateLoss()
        if (fragment.isAdded && !fragment.parentFragmentManager.isStateSaved) {
            (fragment.requireActivity() as com.ralvedor.activities.RecordRouteActivity).launchPurchase(false)
        }
    }

    override fun onSecondaryClick() {
        dialog.dismissAllowingStateLoss()
    }
}

class PendingPointsQuery(
    private val fragment: RecordRouteFragment,
    private val afterId: Long,
    @Suppress("unused") private val completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> List<LocationRecord> {
    override suspend fun invoke(scope: CoroutineScope): List<LocationRecord> =
        TempLocationDatabase.getInstance(fragment.requireContext()).routesDao()
            .getAllLocationsResume().filter { it.id >= afterId }
}

class PendingPointsTask(
    @Suppress("unused") private val kind: Int,
    @Suppress("unused") private val afterId: Long,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val fragment: RecordRouteFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.insertLatestPendingPoints()
        } finally {
            UploadStateNotifier.notifyReset()
        }
    }
}

class FragmentTask(
    private val fragment: RecordRouteFragment,
    @Suppress("unused") private val completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && fragment.isAdded && fragment.routeViewModel.isRecording) {
            fragment.updateElapsedText()
            fragment.startLocationCollection()
            delay(1000L)
        }
    }
}

class LocationReceiver(private val fragment: RecordRouteFragment, @Suppress("unused") private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (fragment.isAdded) fragment.startLocationCollection()
    }
}

class RecordingController(private val fragment: RecordRouteFragment) {
    private val handler = Handler(Looper.getMainLooper())
    private val expire = Runnable { if (fragment.isAdded) fragment.stopTracking() }

    /** Stops the share at expiryAtMs (epoch ms); a later call replaces the earlier one. */
    fun scheduleExpiry(expiryAtMs: Long) {
        handler.removeCallbacks(expire)
        handler.postDelayed(expire, maxOf(0L, expiryAtMs - System.currentTimeMillis()))
    }

    fun stop() {
        handler.removeCallbacks(expire)
    }
}

/**
 * A merged class, as the first commit names it from three places: the home screen's permission
 * answer, map loaded and stop added (fragment); RecordRouteActivity's paywall plans (holder,
 * activity: monthly, yearly and lifetime start that product's purchase, close closes the dialog
 * kept in the holder); and its update dialog (activity, holder: update opens the app's store page,
 * skip closes the dialog).
 */
class ResultCallback private constructor(
    private val fragment: RecordRouteFragment?,
    private val activity: com.ralvedor.activities.RecordRouteActivity?,
    private val holder: kotlin.jvm.internal.Ref.ObjectRef<*>?,
) : ActivityResultCallback<Map<String, Boolean>>, GoogleMap.OnMapLoadedCallback, FragmentResultListener,
    RouteCallbacks, UpdateDialogListener {

    constructor(fragment: RecordRouteFragment) : this(fragment, null, null)

    constructor(holder: kotlin.jvm.internal.Ref.ObjectRef<*>, activity: com.ralvedor.activities.RecordRouteActivity) :
        this(null, activity, holder)

    constructor(activity: com.ralvedor.activities.RecordRouteActivity, holder: kotlin.jvm.internal.Ref.ObjectRef<*>) :
        this(null, activity, holder)

    private fun closeDialog() {
        (holder?.element as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
    }

    override fun onFinish() {
        closeDialog()
        activity!!.verifyPurchase("route_record_premium_monthly")
    }

    override fun onPrepare() {
        closeDialog()
        activity!!.verifyPurchase("route_record_premium")
    }

    override fun onStop() {
        closeDialog()
        activity!!.verifyPurchase("com.premium.onetime")
    }

    override fun onReset() = closeDialog()

    override fun onUpdate() {
        val host = activity!!
        try {
            host.startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + host.packageName)))
        } catch (e: android.content.ActivityNotFoundException) {
            Log.e("ResultCallback", "no store app", e)
        }
    }

    override fun onSkip() = closeDialog()

    /** Either location permission granted goes on with the start. */
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.values.any { it }) fragment!!.startRecordingFlow()
    }

    override fun onMapLoaded() {
        val fragment = fragment!!
        if (!fragment.isAdded || fragment.view == null) return
        fragment.mapActive = true
        fragment.binding.progressBar.visibility = View.GONE
        fragment.redrawRoute()
        fragment.refreshStopMarkers()
        fragment.lastLocation?.let { fragment.updateLocationDot(it) }
        fragment.refreshBannerAd()
    }

    /** "stop_details_result": the stop placed at the recorded position is kept and drawn. */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = fragment!!
        val createdAt = result.getLong("created_at", -1L)
        val stop = RouteStop(
            latitude = result.getDouble("latitude"),
            longitude = result.getDouble("longitude"),
            name = result.getString("name").orEmpty(),
            note = result.getString("note").orEmpty(),
            createdAtMs = if (createdAt == -1L) System.currentTimeMillis() else createdAt,
        )
        fragment.stopMarkers.add(stop)
        RecordStateReset.saveStops(fragment.stopMarkers)
        fragment.refreshStopMarkers()
    }
}

class SegmentListener(private val fragment: RecordRouteFragment) : SaveRouteListener {
    override fun onSave(name: String) {
        val context = fragment.requireContext().applicationContext
        val route = LocationRoute()
        route.routeName = name
        route.startedAt = LocationRoute.toIso(fragment.pendingDuration) ?: route.startedAt
        route.endedAt = LocationRoute.toIso(fragment.pendingSegmentStart)
        route.setDurationMs(fragment.pendingTimestamp ?: 0L)
        route.distanceMeters = fragment.pendingSpeed?.toDouble()
        val points = fragment.speedSamples.map { LocationPointData(it.latitude, it.longitude) }
        val stops = ArrayList(fragment.stopMarkers)
        fragment.speedSamples.clear()
        fragment.stopMarkers.clear()
        RecordStateReset.clear()
        fragment.googleMap?.clear()
        fragment.launch {
            val saved = withContext(Dispatchers.IO) {
                val ok = saveRouteWithTrack(context, route, points, stops)
                if (ok) TempLocationDatabase.getInstance(context).routesDao().deleteTable()
                ok
            }
            if (!saved) Log.e("RecordRouteFragment", "saving route ${route.locationRouteUuid} failed")
        }
    }
}

class ObserverWrapper<T>(@Suppress("unused") private val kind: Int, private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = handler(value)
}

class StateHandler(private val fragment: RecordRouteFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (!fragment.isAdded || fragment.view == null) return
        when (kind) {
            2 -> fragment.updateShareButton(value as Boolean?)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val stops = (value as List<RouteStop>?).orEmpty()
                fragment.stopMarkers.clear()
                fragment.stopMarkers.addAll(stops)
                fragment.refreshStopMarkers()
            }
        }
    }
}

/**
 * The live-location dialog's answer (ShareLiveLocationDialog -> ShareLocationListener), as the
 * merged TypedHolder handles it for the home screen: the link dialog closes and the share service
 * starts with the link; on success the pill turns live, the expiry is scheduled and the share sheet
 * opens, otherwise the pill follows the service again. The duration is the time left until the
 * link expires.
 */
class LiveShareStarter(@JvmField val fragment: RecordRouteFragment) : ShareLocationListener {
    override fun onLiveLocationLinkGenerated(link: com.ralvedor.sync.network.model.GenerateLiveLinkData, displayName: String) {
        if (!fragment.isAdded) return
        val fm = fragment.childFragmentManager
        if (!fm.isStateSaved) (fm.findFragmentByTag("xu0") as? androidx.fragment.app.DialogFragment)?.dismiss()
        val code = link.uniqueCode
        val url = link.shareUrl
        if (code.isNullOrBlank() || url.isNullOrBlank()) return
        val expiryMs = TimeUtils.parseExpiry(link.expiresAt)
        val minutes = if (expiryMs > 0) maxOf(1L, (expiryMs - System.currentTimeMillis() + 59_999L) / 60_000L).toInt() else 0
        if (!IntHashUtil.startSharing(fragment.requireContext(), code, url, minutes, link.expiresAt)) {
            fragment.updateShareButton(null)
            return
        }
        fragment.updateShareButton(true)
        if (expiryMs > 0) fragment.recordingController.scheduleExpiry(expiryMs)
        fragment.showShareDialog(minutes, url, link.expiresAt)
    }
}

/** The map-type sheet's choice (RecordFragmentAction 1 in the first commit): the map shows it. */
class MapTypeChoice(private val fragment: RecordRouteFragment) : (Int) -> Unit {
    override fun invoke(mapType: Int) {
        fragment.googleMap?.mapType = mapType
    }
}
