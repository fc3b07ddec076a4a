/*
 * Records a route on a map: once tracking starts, location records are read from the view model in
 * id order, drawn as a polyline with a moving position marker, and turned into distance, speed and
 * elapsed-time readouts. Recording state is kept in StorageManager under is_tracking, is_paused,
 * active_duration_ms, segment_started_at_ms and recording_started_at_ms, so onViewCreated and
 * onResume can rebuild the UI and timers when the fragment is recreated. startTracking handles
 * both a fresh start and a resumed recording; the restoring flag chooses which. Elapsed time is
 * completed active time plus the running segment, and a coroutine refreshes it every second while
 * the fragment is resumed.
 */
package com.ralvedor.fragments

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.v0

import ads.AdsInitListener

import app.AppContextHolder

import callback.RecordRouteCallback

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralvedor.R
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.entity.LocationRecord
import com.ralvedor.service.ForegroundLocationService

import databinding.FragmentRecordRouteBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listener.DialogButtonListener
import listener.FragmentDialogListener
import listener.LiveDataObserver

import location.LocationUpdateListener
import location.LocationUpdates

import model.PermissionItem

import receiver.ServiceUpdateReceiver

import storage.StorageManager

import sync.SyncListener

import ui.BaseFragment
import ui.RecordRouteClickListener
import ui.RecordRouteStateHandler

import utils.DrawableUtils
import utils.MapUtils
import utils.PermissionUtils
import utils.RouteUtils

import java.util.Locale

class RecordRouteFragment : BaseFragment<FragmentRecordRouteBinding>(), OnMapReadyCallback, LocationUpdateListener,
    SyncListener, AdsInitListener {


    /**
     * Coroutine that refreshes the duration text once a second; every place that starts it cancels
     * the previous one first, and onPause, onDestroyView and resetTimers cancel it.
     */
    var trackingJob: Job? = null
    var recordStartTime: Long? = null
    var useMiles = false

    var map: GoogleMap? = null
    var positionMarker: Marker? = null
    var markerIcon: BitmapDescriptor? = null
    var routeLine: Polyline? = null
    /**
     * Id of the newest record already in records; incremental loads ask for ids from lastRecordId
     * + 1, and 0 means load from id 1.
     */
    var lastRecordId: Long = 0L
    /**
     * Stops loadRecentRecords from starting a second fetch while one is still running; it is
     * cleared in that fetch's finally block.
     */
    var loading = false
    /**
     * Makes addRecordToRoute add the "Start Location" marker only once; a fresh start in
     * startTracking clears it.
     */
    var startMarkerAdded = false
    /**
     * The first location fix before recording animates the camera once; later fixes leave the
     * camera where the user put it.
     */
    var cameraCentered = false
    var receiverRegistered = false
    /**
     * Set before startTracking when an active recording is reloaded, so that startTracking keeps
     * the existing records and timers instead of clearing them; startTracking clears it when it
     * finishes.
     */
    var restoring = false
    var isPaused = false
    var permissionsGranted = false
    /**
     * When true, accumulateDistance skips the first point of the next batch, so the gap between
     * the last point before a pause and the first point after it adds no distance.
     */
    var firstSegmentPending = false
    /**
     * Speed in metres per second, clamped at 0 by updateSpeedText.
     */
    var speed = 0f
    /**
     * Distance in metres; updateDistanceText overwrites it with whatever value it is given.
     */
    var totalDistance = 0f
    /**
     * Sum of finished active segments in milliseconds; paused time is never added.
     */
    var activeDurationMs = 0L
    /**
     * SystemClock.elapsedRealtime value at which the current running segment began; 0 or less
     * means no segment is running.
     */
    var segmentStartMs = 0L
    /**
     * Previous route point; addRecordToRoute uses it as the origin of the marker's bearing.
     */
    var lastLatLng: LatLng = LatLng(0.0, 0.0)

    /**
     * In-memory copy of every route point shown, in the order the records were read;
     * accumulateDistance relies on new batches being appended at the end.
     */
    val records = ArrayList<LocationRecord>()
    val serviceReceiver = ServiceUpdateReceiver(this, 3)
    /**
     * Holds the accumulated polyline points; drawRoute rebuilds them from records, and
     * onViewCreated replaces the blue colour with R.color.route_color.
     */
    val routeOptions = PolylineOptions()
        .width(8f)
        .color(Color.BLUE)
        .geodesic(true)
        .jointType(JointType.ROUND)

    val callback = RecordRouteCallback(this, 26)
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registers itself with the host activity, only when that host is a RecordRouteActivity.
        if (hostActivity() is RecordRouteActivity) {
                (hostActivity() as RecordRouteActivity).routeFragment = this
        }
        updateModeLabel()
        // A recording counts as active if the service reports it is running or the stored
        // is_tracking flag is true; while it is active the mode button is disabled.
        val isServiceRunning =
            ForegroundLocationService.isRunning ||
                    (v0.l(StorageManager.prefs, "is_tracking") ?: false) as Boolean
        setActionEnabled(!isServiceRunning)
        viewModel().recordingState.observe(viewLifecycleOwner, LiveDataObserver(3, RecordRouteStateHandler(this, 1)))
        binding().btnMode.setOnClickListener(RecordRouteClickListener(this, 0))

        binding().btnOptions.setOnClickListener(RecordRouteClickListener(this, 1))
        // Only the exact stored value "Miles" selects miles; a missing value becomes "" and falls
        // back to kilometres.
        useMiles = (v0.l(StorageManager.prefs, "distance_unit") ?: "") == "Miles"
        binding().btnMapType.setOnClickListener(RecordRouteClickListener(this, 2))

        binding().btnMyLocation.setOnClickListener(RecordRouteClickListener(this, 3))

        val wasTracking = (v0.l(StorageManager.prefs, "is_tracking") ?: false) as Boolean

        val storedIsPaused = (v0.l(StorageManager.prefs, "is_paused") ?: false) as Boolean

        // Shows the idle layout only when neither the service flag nor the stored flag reports a
        // recording; otherwise the pause and resume buttons follow the stored is_paused value.
        if (!ForegroundLocationService.isRunning && !wasTracking) {
            isPaused = false
            showIdleState()
            resetTimers(false)
        } else {
            isPaused = storedIsPaused
            showRecordingState(storedIsPaused)
        }


        // A recording is active, but the view model has none in progress; if the service is not
        // running, a_2.J is called with the context before the stored route is reloaded.
        if ((ForegroundLocationService.isRunning || wasTracking) && !viewModel().isRecording) {
            if (!ForegroundLocationService.isRunning) {
                val ctx = requireContext()
                android.support.v4.media.session.a_2.J(ctx)
            }
            // Reload the stored route and continue the running recording
            launch(Dispatchers.IO) {
                // Loads every stored record starting at id 1 on the IO dispatcher, then switches
                // to Main before touching records and the views.
                val saved = viewModel().getRecordsFrom(1L)
                withContext(Dispatchers.Main) {
                    records.clear()
                    records.addAll(saved)
                    if (saved.isNotEmpty()) {
                        lastRecordId = saved.last().id
                    }
                    // Must be set before startTracking so that it takes the restore branch and
                    // keeps the reloaded records.
                    restoring = true
                    startTracking()
                }
            }
        }
        routeOptions.color(ContextCompat.getColor(hostActivity(), R.color.route_color))
        viewModel().routeState.observe(viewLifecycleOwner, LiveDataObserver(3, RecordRouteStateHandler(this, 3)))

        try {
            MapsInitializer.initialize(hostActivity())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val mapView = binding().mapView
        // MapView lifecycle calls are forwarded by hand; onResume runs here once and again from
        // the fragment's own onResume.
        mapView.onCreate(savedInstanceState)
        mapView.onResume()
        // onMapReady arrives later; until then map is null, so drawRoute and the location handlers
        // check it before using it.
        mapView.getMapAsync(this)

        binding().layoutStart.setOnClickListener(RecordRouteClickListener(this, 4))
        binding().btnPause.setOnClickListener(RecordRouteClickListener(this, 5))
        binding().btnResume.setOnClickListener(RecordRouteClickListener(this, 6))

        binding().btnRoutes.setOnClickListener(RecordRouteClickListener(this, 7))

        loadAd()
    }

    override fun getTitleRes(): Int {
        return R.string.lbl_start_recording
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_route
    }

    override fun onResume() {
        super.onResume()
        useMiles = (v0.l(StorageManager.prefs, "distance_unit") ?: "") == "Miles"

        binding().mapView.onResume()

        // Unlike onViewCreated, the view model's own recording flag also counts here.
        val isServiceActuallyRunning =
            viewModel().isRecording || ForegroundLocationService.isRunning ||
                    (v0.l(StorageManager.prefs, "is_tracking") ?: false) as Boolean

        val storedIsPaused =
            (v0.l(StorageManager.prefs, "is_paused") ?: false) as Boolean

        // A stored paused state only applies while a recording is active; a leftover is_paused
        // value is otherwise ignored.
        isPaused = storedIsPaused && isServiceActuallyRunning

        if (viewModel().isRecording) {
            registerServiceReceiver()

            drawRoute()

            // New points are fetched only while running; while paused, the first point of the next
            // batch must start a new segment, so firstSegmentPending is set.
            if (!isPaused) {
                loadRecentRecords()
            }

            if (isPaused) {
                firstSegmentPending = true
            }

            launch {
                updateTimeText()
            }
        }

        setActionEnabled(!isServiceActuallyRunning)

        // Does nothing while a recording is active; otherwise it clears timers, speed and
        // distance.
        resetTimers(isServiceActuallyRunning)

        if (isServiceActuallyRunning) {

            if (viewModel().isRecording) {
                showRecordingState(isPaused)
            }

            // Reloads the persisted timers, then either stops the running segment (paused, so
            // getElapsedTime counts only activeDurationMs) or starts one; startSegment keeps a
            // restored start time if it is positive.
            restoreTimers()

            if (isPaused) {
                segmentStartMs = 0L
            } else {
                startSegment()
            }

            updateSpeedText(speed)
            updateDistanceText(totalDistance)
            updateTimeText()

            // Replaces any earlier ticker so that only one update loop runs after a resume.
            if (isAdded) {
                trackingJob?.cancel()
                trackingJob = null

                trackingJob = launch {
                    while (isActive) {
                        updateTimeText()
                        delay(1000L)
                    }
                }
            }
        }
        binding().adContainer.resumeAd()
    }

    override fun onDestroyView() {
        // The ticker writes to the binding, so it is cancelled before the view is destroyed.
        trackingJob?.cancel()
        trackingJob = null
        binding().adContainer.adView?.destroy()
        super.onDestroyView()
    }
    fun resetTimers(isServiceRunning: Boolean) {
        // Runs only when no recording is active: it stops the ticker and clears both the in-memory
        // and stored timer keys, so the next start begins from 00:00:00 and 0 distance.
        if (!isServiceRunning) {
            trackingJob?.cancel()
            trackingJob = null
            activeDurationMs = 0L
            segmentStartMs = 0L
            StorageManager.remove("active_duration_ms")
            StorageManager.remove("segment_started_at_ms")
            StorageManager.remove("recording_started_at_ms")
            speed = 0f
            totalDistance = 0f
            updateSpeedText(0f)
            updateDistanceText(0f)
            updateTimeText()
        }
    }
    /**
     * A disabled mode button is drawn at 45% alpha and ignores clicks and focus.
     */
    fun setActionEnabled(enabled: Boolean) {
        binding().btnMode.isClickable = enabled
        binding().btnMode.isFocusable = enabled
        binding().btnMode.alpha = if (enabled) 1f else 0.45f
    }

    fun showRecordingState(paused: Boolean) {
        binding().layoutStart.visibility = View.GONE
        binding().layoutControls.visibility = View.VISIBLE
        binding().btnPause.visibility = if (paused) View.GONE else View.VISIBLE
        binding().btnResume.visibility = if (paused) View.VISIBLE else View.GONE
    }

    fun showIdleState() {
        binding().layoutStart.visibility = View.VISIBLE
        binding().layoutControls.visibility = View.GONE
        binding().btnPause.visibility = View.GONE
        binding().btnResume.visibility = View.GONE
    }

    /**
     * Clears the loading guard and drops the ticker reference; it does not cancel the job.
     */
    override fun resetLoading() {
        loading = false
        trackingJob = null
    }

    override fun getLogTag(): String {
        return "RecordRouteFragment"
    }


    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        // While recording, it only redraws the route and returns, so the padding, map type and
        // my-location button settings are applied only when not recording.
        if (viewModel().isRecording){
            drawRoute()
            return
        }
        try {
            val bottomPaddingPx = AppContextHolder.getContext().resources.getDimensionPixelSize(R.dimen.bottom_nav_height)
            map?.setPadding(0, 0, 0, bottomPaddingPx)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The stored map type defaults to 1 when absent and is read as a Number before conversion
        // to Int.
        val savedMapType = ((v0.l(StorageManager.prefs, "pref_map_type") ?: 1) as Number).toInt()
        map?.mapType = savedMapType

        map?.uiSettings?.isMyLocationButtonEnabled = false
    }

    // Completed active time plus the currently running segment
    fun getElapsedTime(): Long {
        // Example: 120000 ms already completed and a segment started 30000 ms ago gives 150000 ms;
        // while paused, the same state gives 120000 ms.
        val runningSegment = if (isPaused || segmentStartMs <= 0L) 0L
        else (SystemClock.elapsedRealtime() - segmentStartMs).coerceAtLeast(0L)
        return (activeDurationMs + runningSegment).coerceAtLeast(0L)
    }

    fun drawRoute() {
        // Does nothing until the map is ready and at least one record exists; otherwise it removes
        // the old line and marker and rebuilds both from the full records list.
        if (records.isNotEmpty() && map != null) {
            routeLine?.remove()
            positionMarker?.remove()

            routeOptions.points.clear()
            for (record in records) {
                routeOptions.points.add(LatLng(record.latitude, record.longitude))
            }

            routeLine = map?.addPolyline(routeOptions)

            val lastPosition = LatLng(records.last().latitude, records.last().longitude)

            if (markerIcon == null) {
                createMarkerIcon()
            }

            positionMarker = map?.addMarker(
                MarkerOptions()
                    .position(lastPosition)
                    .icon(markerIcon)
            )
            // Centres the icon on the point, so the rotation set in addRecordToRoute turns it
            // about its middle.
            positionMarker?.setAnchor(0.5f, 0.5f)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding().mapView.onLowMemory()
    }

    override fun onDestroy() {
        binding().mapView.onDestroy()
        // The receiver is unregistered with the fragment, not the view, and the registered flag
        // keeps this call from being doubled.
        unregisterServiceReceiver()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // The ticker stops while the fragment is paused; onResume starts a new one.
        trackingJob?.cancel()
        trackingJob = null

        binding().mapView.onPause()
        binding().adContainer.adView?.pause()
    }

    fun registerServiceReceiver() {
        // The flag makes this call idempotent; on Android 14 and later, registration goes through
        // a_2.s with the same receiver and filter.
        if (receiverRegistered) return
        val intentFilter = IntentFilter("serviceToActivity")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.let {
                com.google.api.client.util.store.a_2.s(it, serviceReceiver, intentFilter)
            }
        } else {
            activity?.registerReceiver(serviceReceiver, intentFilter)
        }
        receiverRegistered = true
    }

    fun unregisterServiceReceiver() {
        if (!receiverRegistered) return
        // Any exception from unregistering is printed, and the flag is cleared either way, so a
        // later register call can run again.
        try {
            activity?.unregisterReceiver(serviceReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        receiverRegistered = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listeners = LocationUpdates.listeners
        // Adds this fragment to the shared LocationUpdates listener list, which is how
        // onLocationChanged receives fixes; the contains check prevents duplicates.
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        val listeners = LocationUpdates.listeners
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
    }

    override fun onInitSuccess() {
        loadAd()
    }


    override fun onPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are ignored unless the fragment is attached and showing the idle start layout.
        if (!isAdded || binding().layoutStart.visibility != View.VISIBLE) return

        // For request code 123, each returned permission is mapped to its result, and tracking
        // starts if every one of them was granted.
        if (requestCode == 123) {
            val permMap = HashMap<String, Int>()
            for (i in permissions.indices) {
                permMap[permissions[i]] = grantResults[i]
            }
            if (permissions.all { permMap[it] == PackageManager.PERMISSION_GRANTED }) {
                checkPermissionsAndStart()
                return
            }
        }

        // Otherwise, either fine or coarse location is enough to start tracking.
        val allGranted = ContextCompat.checkSelfPermission(
            hostActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
            hostActivity(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (allGranted) {
            checkPermissionsAndStart()
        } else {
            // Shows the help dialog once, for the first denied permission for which
            // shouldShowRequestPermissionRationale returns false.
            for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            hostActivity(),
                            permissions[i]
                        )
                    ) {
                        showPermissionRationale()
                        break
                    }
                }
            }
        }
    }

    override fun onSyncSuccess() {
        Log.d(logTag(), "onSuccessfullySync: Sync Done")
    }

    fun loadRecentRecords() {
        if (isPaused) return
        if (loading) return
        loading = true
        // Example: with lastRecordId 42 the query starts at id 43, so records already drawn are
        // not fetched again.
        val fromId = if (lastRecordId > 0) lastRecordId + 1 else 1L
        launch {
            try {
                val fresh = withContext(Dispatchers.IO) {
                    viewModel().getRecordsFrom(fromId)
                }
                // isAdded is checked again after the IO call because the fragment may have
                // detached meanwhile; records must be extended before accumulateDistance, which
                // finds the join point from records.size.
                if (isAdded && fresh.isNotEmpty()) {
                    records.addAll(fresh)
                    accumulateDistance(fresh)
                    lastRecordId = fresh.last().id
                    updateSpeedText(fresh.last().speed)
                    for (record in fresh) {
                        addRecordToRoute(record)
                        // lastLatLng is updated after each point is drawn, so the bearing for the
                        // next point starts from the one before it.
                        lastLatLng = LatLng(record.latitude, record.longitude)
                    }
                }
            } finally {
                loading = false
            }
        }
    }

    fun loadAd() {
        // Premium users get the ad hidden; otherwise an ad for "home_screen" is loaded only if
        // none has been loaded yet.
        if (!isAdded || viewBinding == null) return
        AppContextHolder.getContext()
        if (!RouteRecordApp.isPremium()) {
            if (!isAdded) return
            if (binding().adContainer.isAdLoaded()) return
            binding().adContainer.loadAd("home_screen")
        } else {
            binding().adContainer.hideAd()
        }
    }

    fun updateDistanceText(distance: Float) {
        // Negative input is clamped to 0. Example: 2500 m shows "2.50" km, or 2500 / 1609.34 =
        // 1.553, shown as "1.55" miles.
        totalDistance = if (distance >= 0) distance else 0f
        val value: Float = if (useMiles) (totalDistance / 1609.34f) else (totalDistance / 1000f)
        binding().tvDistance.text = String.format(Locale.ENGLISH, "%.2f", value)
        binding().tvDistanceUnit.text = getString(if (useMiles) R.string.lbl_miles else R.string.lbl_km)
    }

    fun updateSpeedText(speedMps: Float) {
        // Example: 10 m/s shows "36.0" km/h, or 10 * 3600 / 1609.34 = 22.37, shown as "22.4" mi/h.
        speed = if (speedMps >= 0f) speedMps else 0f
        val value: Float = if (useMiles) speed * 3600f / 1609.34f else speed * 3.6f
        binding().tvSpeed.text = String.format(Locale.ENGLISH, "%.1f", value)
        binding().tvSpeedUnit.text = getString(if (useMiles) R.string.lbl_miles_hr else R.string.lbl_km_hr)
    }

    fun updateTimeText() {
        if (!isAdded) return
        // Example: 3725000 ms is 3725 s, which shows as 01:02:05; hours are not capped at 24.
        val totalSeconds = getElapsedTime() / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        binding().tvDuration.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun createMarkerIcon() {
        // Draws R.drawable.ic_position into a square ARGB bitmap marker_size pixels wide; if the
        // drawable is null, the bitmap stays transparent.
        val resizeFactor = hostActivity().resources.getDimensionPixelSize(R.dimen.marker_size)
        val output = Bitmap.createBitmap(resizeFactor, resizeFactor, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val drawable: Drawable? = DrawableUtils.getDrawable(hostActivity(), R.drawable.ic_position)
        drawable?.setBounds(0, 0, output.width, output.height)
        drawable?.draw(canvas)
        markerIcon = BitmapDescriptorFactory.fromBitmap(output)
    }


    fun updateModeLabel() {
        // A missing or unrecognised recording_mode value shows the balanced label.
        val savedMode = (v0.l(StorageManager.prefs, "recording_mode") ?: "balanced") as String
        val name = when (savedMode) {
            "high_accuracy" -> getString(R.string.lbl_mode_high_accuracy)
            "battery_saver" -> getString(R.string.lbl_mode_battery_saver)
            else -> getString(R.string.lbl_mode_balanced)
        }
        binding().tvMode.text = name
    }

    fun startSegment() {
        // While paused, no segment runs, and 0 is stored so that a restore also sees none.
        if (isPaused) {
            segmentStartMs = 0L
            StorageManager.put(0L, "segment_started_at_ms")
            return
        }
        // An existing positive start is kept, so repeated calls do not restart the current
        // segment.
        if (segmentStartMs <= 0L) {
            segmentStartMs = SystemClock.elapsedRealtime()
            StorageManager.put(segmentStartMs, "segment_started_at_ms")
        }
    }

    fun restoreTimers() {
        // Falls back in stages: stored duration and segment start first, then
        // recording_started_at_ms as the segment start, and only when all three are 0 does it
        // start timing anew from now.
        activeDurationMs = (StorageManager.get(0L, "active_duration_ms") as Number).toLong().coerceAtLeast(0L)
        segmentStartMs = (StorageManager.get(0L, "segment_started_at_ms") as Number).toLong()
        if (activeDurationMs <= 0L && segmentStartMs <= 0L) {
            val recordingStartedAt = (StorageManager.get(0L, "recording_started_at_ms") as Number).toLong()
            if (recordingStartedAt > 0L) {
                segmentStartMs = recordingStartedAt
                StorageManager.put(recordingStartedAt, "segment_started_at_ms")
            } else {
                resetRecordingTimes()
            }
        }
    }

    fun resetRecordingTimes() {
        // Starts a new recording clock: zero active time, with the segment and the recording both
        // starting now, saved to all three keys.
        activeDurationMs = 0L
        segmentStartMs = SystemClock.elapsedRealtime()
        StorageManager.put(activeDurationMs, "active_duration_ms")
        StorageManager.put(segmentStartMs, "segment_started_at_ms")
        StorageManager.put(segmentStartMs, "recording_started_at_ms")
    }

    fun accumulateDistance(list: List<LocationRecord>) {
        // The batch must already be appended to records. Example: records holds 10 points and the
        // batch 3, so startIndex is 7 and the first new point is measured from records[6]; if the
        // batch is the whole list, getOrNull(-1) is null and nothing is added.
        if (list.isEmpty()) return

        val startIndex = records.size - list.size

        for (i in 0 until list.size) {
            if (i == 0 && firstSegmentPending) {
                firstSegmentPending = false
            } else {
                // The first new point connects to the last point already on the route
                val from = if (i == 0) records.getOrNull(startIndex - 1) else list[i - 1]
                val to = list[i]

                if (from != null) {
                    val results = FloatArray(1)
                    // Location.distanceBetween writes the distance in metres into results[0].
                    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results)
                    totalDistance += results[0]
                }
            }
        }

        updateDistanceText(totalDistance)
    }

    fun checkPermissionsAndStart() {
        AppContextHolder.getContext()
        // Non-premium users get tracking started from a launched coroutine; premium users get it
        // started directly.
        if (!RouteRecordApp.isPremium()) {
            launch {
                startTracking()
            }
        } else {
            startTracking()
        }
    }

    fun startTracking() {
        // Continues only if fine or coarse location is granted; otherwise it asks for permission
        // and returns without changing any state.
        if (ContextCompat.checkSelfPermission(
                hostActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                hostActivity(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // After one earlier request, if the system no longer offers a rationale for fine
            // location, the help dialog is shown instead of asking again.
            val alreadyAsked = StorageManager.get(false, "location_permission_asked") as Boolean

            if (alreadyAsked && !ActivityCompat.shouldShowRequestPermissionRationale(
                    hostActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                showPermissionRationale()
            } else {
                StorageManager.put(true, "location_permission_asked")
                val activity = hostActivity()
                val message = getString(R.string.lbl_txt_location_needed)
                PermissionUtils.requestPermissions(
                    activity,
                    PermissionUtils.toRequestList(
                        PermissionItem(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            message
                        )
                    )
                )
            }
            return
        }

        val locMan =
            hostActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The GPS provider must be enabled; if it is not, the activity's helper is asked to enable
        // it and tracking does not start.
        if (!locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            (hostActivity() as RecordRouteActivity).locationHelper?.requestEnableGps()
            return
        }


        val context = hostActivity() as RecordRouteActivity
        Log.d("service", "Sending broadcast to service")
        // An explicit "activityToService" broadcast limited to this app's package.
        val intent = Intent()
        intent.action = "activityToService"
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)

        // Only a restore keeps a stored paused state; a fresh start always begins running and
        // clears is_paused.
        val wasPaused = if (restoring) {
            (v0.l(StorageManager.prefs, "is_paused") ?: false) as Boolean
        } else {
            false
        }
        isPaused = wasPaused

        if (!wasPaused) {
            StorageManager.put(false, "is_paused")
        }

        showRecordingState(wasPaused)

        setActionEnabled(false)

        viewModel().isRecording = true

        // A fresh start wipes stored records on IO while the in-memory route, distance, speed and
        // timers are reset on the main thread.
        if (!restoring) {
            launch(Dispatchers.IO) {
                viewModel().clearRecords()
            }

            records.clear()
            routeOptions.points.clear()
            routeLine = null
            startMarkerAdded = false
            totalDistance = 0f
            firstSegmentPending = false
            updateSpeedText(0f)
            updateDistanceText(0f)
            resetRecordingTimes()
            updateTimeText()
        } else {
            // On restore, distance is recomputed from the reloaded records, not from any stored
            // value.
            totalDistance = RouteUtils.calculateDistance(records)
            updateDistanceText(totalDistance)
            restoreTimers()
            if (wasPaused) {
                isPaused = true
                segmentStartMs = 0L
                StorageManager.put(0L, "segment_started_at_ms")

                // The first point recorded after resuming is not joined to the last point before
                // the pause.
                firstSegmentPending = true
                showRecordingState(true)
            } else {
                isPaused = false
                startSegment()
            }
            updateTimeText()
        }

        if (isAdded) {
            trackingJob?.cancel()
            trackingJob = null
            trackingJob = launch {
                while (isActive) {
                    updateTimeText()
                    delay(1000L)
                }
            }
        }

        try {
            // Stops the activity's own fused location updates, registers the receiver, and then
            // calls the a_2 helpers: when paused, J runs only if the service is not running and is
            // followed by C; when running, J alone.
            val helper =
                (hostActivity() as RecordRouteActivity).locationHelper
            if (helper != null) {
                val locationCallback = helper.locationCallback
                if (locationCallback != null) {
                    helper.fusedLocationClient?.removeLocationUpdates(locationCallback)
                }
                Log.d(
                    "s5.c",
                    "Location update stopped ......................."
                )
            }
            registerServiceReceiver()
            if (isPaused) {
                if (!ForegroundLocationService.isRunning) {
                    val ctx = requireContext()
                    android.support.v4.media.session.a_2.J(ctx)
                }
                val ctx = requireContext()
                android.support.v4.media.session.a_2.C(ctx)
            } else {
                val ctx = requireContext()
                android.support.v4.media.session.a_2.J(ctx)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A restore finishes by drawing the reloaded route, clearing the flag and, if running,
        // fetching records newer than the reload.
        if (restoring) {
            drawRoute()
            restoring = false
            if (!isPaused) {
                loadRecentRecords()
            }
        }
    }

    fun addRecordToRoute(record: LocationRecord) {

        try {
            // The blue my-location dot is turned off while a route is drawn; a SecurityException
            // is printed and ignored.
            map?.isMyLocationEnabled = false
        } catch (e: SecurityException) {
            e.printStackTrace()
        }

        val point = LatLng(record.latitude, record.longitude)

        // A missing icon marks the first point handled: it adds the start marker, builds the icon
        // and replaces the line and marker with fresh ones built from routeOptions.
        if (markerIcon == null) {
            if (!startMarkerAdded) {
                map?.addMarker(
                    MarkerOptions()
                        .position(point)
                        .title("Start Location")
                )
                startMarkerAdded = true
            }

            createMarkerIcon()

            routeLine?.remove()
            positionMarker?.remove()

            positionMarker = map?.addMarker(
                MarkerOptions()
                    .position(point)
                    .icon(markerIcon)
            )

            routeOptions.add(point)
            routeLine = map?.addPolyline(routeOptions)
        } else {
            // The polyline's point list is changed and written back through the points setter so
            // the drawn line shows the new point.
            routeLine?.let {
                val pts = it.points
                pts.add(point)
                it.points = pts
            }

            routeOptions.points.add(point)

            positionMarker?.position = point
            positionMarker?.setAnchor(0.5f, 0.5f)
            // Points the marker along the bearing from the previous point to this one; callers
            // update lastLatLng only after this call.
            positionMarker?.rotation = MapUtils.bearing(lastLatLng, point).toFloat()
            if (map != null) {
                // Each new point moves the camera to it at zoom 18 without animation, so the view
                // follows the recording.
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        point,
                        18f
                    )
                )
            }
        }
    }

    override fun onLocationChanged(location: Location) {
        if (map == null) return

        // Any fix hides the progress indicator, but while recording the route comes from stored
        // records, so nothing else happens.
        binding().progressLocation.visibility = View.GONE
        map?.uiSettings?.isZoomControlsEnabled = true

        if (viewModel().isRecording) return

        val point = LatLng(location.latitude, location.longitude)
        lastLatLng = point

        if (!cameraCentered) {
            cameraCentered = true
            map?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    point,
                    15f
                )
            )
        }

        try {
            map?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    fun showPermissionRationale() {
        // OK is handled by FragmentDialogListener and Cancel by DialogButtonListener; this method
        // adds no behaviour of its own.
        MaterialAlertDialogBuilder(hostActivity())
            .setMessage(R.string.lbl_txt_permission_help)
            .setPositiveButton(
                R.string.lbl_ok,
                FragmentDialogListener(this, 3)
            )
            .setNegativeButton(R.string.lbl_cancel, DialogButtonListener(5))
            .create()
            .show()
    }

    /**
     * Draws records stored up to the moment of pausing: the flag is cleared so the first flushed
     * point joins the route, then set again so the first point after resuming starts a new
     * segment. It returns early if the fragment is detached or not recording, and logs any
     * failure.
     */
    suspend fun flushPendingLocations() {
        try {
            val fromId = if (lastRecordId > 0) lastRecordId + 1 else 1L
            val fresh = withContext(Dispatchers.IO) {
                viewModel().getRecordsFrom(fromId)
            }
            if (!isAdded || !viewModel().isRecording) return
            if (fresh.isEmpty()) return

            firstSegmentPending = false

            records.addAll(fresh)
            accumulateDistance(fresh)
            lastRecordId = fresh.last().id
            updateSpeedText(fresh.last().speed)

            for (record in fresh) {
                addRecordToRoute(record)
                lastLatLng = LatLng(record.latitude, record.longitude)
            }

            firstSegmentPending = true
        } catch (e: Exception) {
            Log.e(logTag(), "flushPendingLocationsAsPrePauseSegment failed", e)
        }
    }

    fun saveSegmentStart() {
        // Starts a new running segment now and saves it, together with the current active
        // duration, so a restore resumes timing from this point.
        segmentStartMs = SystemClock.elapsedRealtime()
        StorageManager.put(segmentStartMs, "segment_started_at_ms")
        StorageManager.put(activeDurationMs, "active_duration_ms")
    }

}
