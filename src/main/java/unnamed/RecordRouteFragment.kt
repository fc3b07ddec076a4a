/*
 * Shows a map and drives a route-recording session: it starts, pauses, resumes or restores
 * recording by broadcasting to a location service, reads newly stored LocationRecords in batches
 * after the last consumed id, and draws them as a polyline with a start pin and a moving, rotated
 * position marker. Session state (tracking and paused flags, active duration, segment start,
 * recording start, stops) is kept in MapPrefs and RecordStateReset so it survives view recreation.
 * Elapsed time is the stored active duration plus time since the current segment began on the
 * elapsed-realtime clock. Drawing waits for mapActive and a non-null map, while lifecycle
 * callbacks re-register the broadcast receiver and relaunch the collection job. The same screen
 * also keeps the live-share pill and the banner ad in step with their services.
 */
package unnamed

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.entity.LocationRecord
import com.ralvedor.model.RouteStop
import com.ralvedor.service.ForegroundLocationService
import com.ralvedor.service.LiveLocationShareService
import com.ralvedor.RouteRecordApp
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import androidx.appcompat.app.AlertDialog

class RecordRouteFragment : BaseFragment<RouteRecorderBinding>(),
    OnMapReadyCallback, InitListener, PermissionResultListener,
    LocationListenerUpdate, UploadStateListener, LiveShareListener {

    /**
     * Most recent fix delivered through onLocationUpdate.
     */
    @JvmField var lastLocation: Location? = null
    /**
     * Icon for the moving current-position marker, built on demand by createStartMarkerIcon;
     * drawLocationOnMap treats a null value as the first point of a route.
     */
    @JvmField var startMarkerIcon: BitmapDescriptor? = null
    @JvmField var googleMap: GoogleMap? = null
    /**
     * Marker at the newest route point; full redraws remove and re-add it, incremental updates
     * move it in place.
     */
    var currentMarker: Marker? = null
    @JvmField var routePolyline: Polyline? = null
    /**
     * Shared options whose points list is the in-memory route line; redrawRoute refills it from
     * speedSamples and drawLocationOnMap appends to it, so every polyline added or updated on the
     * map comes from this list.
     */
    val polylineOptions = PolylineOptions()
        .width(8f)
        .color(Color.BLUE)
        .geodesic(true)
        .jointType(JointType.ROUND)

    /**
     * Main-thread handler that runs startLocationTask and mapReadyTimeoutTask; onDestroyView drops
     * every callback and message posted to it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Drawing gate: cleared when a new map arrives and when the view is destroyed; redrawRoute,
     * refreshStopMarkers and updateLocationDot return early while it is false.
     */
    var mapActive = false
    /**
     * Keeps the start pin to one per route on the current map; cleared when a fresh recording
     * starts or a new map arrives.
     */
    @JvmField var startMarkerAdded = false
    /**
     * Lets the idle camera animate to the first fix once, then leaves the camera to the user.
     */
    var cameraCentered = false
    /**
     * When true, toggleTracking continues the stored route instead of clearing it, and
     * checkLocationPermissionAndStart skips the battery-optimization prompt.
     */
    var pendingResume = false
    /** A resume is under way (RecordControlListener's pause and resume guards). */
    @JvmField var resuming = false
    /**
     * Makes registerLocationReceiver and unregisterLocationReceiver idempotent.
     */
    var receiverRegistered = false

    /**
     * Previous drawn point, used as the origin when computing the marker bearing; starts at 0,0
     * until a point is drawn.
     */
    @JvmField var lastLatLng = LatLng(0.0, 0.0)
    /**
     * Coroutine launched from FragmentTask with code 21; every launch site cancels the old job
     * first so at most one runs.
     */
    var collectJob: Job? = null

    /**
     * Set by compareAndSet in startLocationCollection so only one batch read is launched until
     * resetUploadState clears it.
     */
    val uploadInProgress = AtomicBoolean(false)
    /**
     * Id of the last LocationRecord consumed; the next query starts at this id plus one, or at 1
     * when nothing has been read yet.
     */
    var lastRecordId = 0L
    @JvmField var paused = false
    /**
     * When true, accumulateDistance skips the first record of its batch and clears the flag; set
     * after a batch is drawn and when resuming a paused session.
     */
    @JvmField var routeBuilt = false
    /**
     * Every route record in arrival order; redrawRoute and the resume distance total are built
     * from it.
     */
    @JvmField val speedSamples = ArrayList<LocationRecord>()
    /**
     * Last shown speed in metres per second and total distance in metres; the update methods clamp
     * both to zero or above.
     */
    var speedMps = 0f
    @JvmField var distanceMeters = 0f
    @JvmField var pendingTimestamp: Long? = null
    @JvmField var pendingSpeed: Float? = null
    @JvmField var pendingDuration: Long? = null
    /**
     * Recorded time from closed segments, persisted as active_duration_ms.
     */
    @JvmField var activeDurationMs: Long = 0L
    /**
     * elapsedRealtime value when the running segment began; 0 means paused or no segment, and
     * getElapsedMillis then adds no live time.
     */
    @JvmField var segmentStartedAtMs: Long = 0L
    @JvmField var pendingSegmentStart: Long? = null
    /**
     * Read from the distance_unit pref in onViewCreated and onResume; it switches both the
     * distance and speed labels.
     */
    @JvmField var useMiles = false
    /**
     * Set once by refreshBannerAd; onInitSuccess loads the banner only after this is true.
     */
    var shouldRefreshAd = false

    /**
     * Stop model for the current route; stopMarkerObjects holds the map markers drawn for them,
     * which refreshStopMarkers replaces as a whole.
     */
    @JvmField val stopMarkers = ArrayList<RouteStop>()
    @JvmField val stopMarkerObjects = ArrayList<Marker>()
    @JvmField var addStopResetTask: RecordRouteTask? = null
    var playServicesErrorDialogShown = false
    val startLocationTask = RecordRouteTask(this, 5)
    val mapReadyTimeoutTask = RecordRouteTask(this, 6)
    /**
     * Lazy, so the RecordingController is built on first use rather than at construction.
     */
    val recordingControllerLazy = lazy {
        RecordingController(this)
    }
    val recordingController
        get() = recordingControllerLazy.value
    @JvmField val stopDetailsListener = SegmentListener(this)
    val locationReceiver = LocationReceiver(this, 4)
    /**
     * Registered during construction, as AndroidX requires activity-result launchers to be
     * registered before the fragment is started.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(this))

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Stores the map and clears mapActive, applies padding, the saved map type and marker
     * listeners, then checks Play services. Both outcomes schedule mapReadyTimeoutTask for 10 000
     * ms later; only the available branch also registers the map-loaded callback and hides the
     * unavailable view.
     */
    override fun onMapReady(p0: GoogleMap) {
        this.googleMap = p0
        mapActive = false
        startMarkerAdded = false
        try {
            val extraPadding =
                RouteRecordApp.instance.resources.getDimensionPixelSize(R.dimen.map_bottom_padding)
            val topPadding = RouteRecordApp.instance.resources.getDimensionPixelSize(R.dimen.map_top_padding)

            // Left and right padding in pixels, since setPadding takes pixel values; top and
            // bottom come from dimension resources, and any failure is logged and skipped.
            val mw = 16
            googleMap?.setPadding(mw, topPadding, mw, extraPadding)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to set map padding", e)
        }
        // Saved map type, defaulting to 1 when the pref is absent.
        googleMap?.mapType =
            (MapPrefs.get(1, "pref_map_type") as Number).toInt()
        val ctx = requireContext()
        // One selection state is shared by the info-window adapter, the click listener and the
        // close listener so all three see the same selected marker.
        val selectionState = MarkerSelectionState(ctx, false)
        p0.setInfoWindowAdapter(selectionState)
        p0.setOnMarkerClickListener(
            MarkerSelectionClick(selectionState, 16)
        )
        p0.setOnInfoWindowCloseListener(
            MarkerInfoClose(0, selectionState, ctx)
        )
        googleMap?.uiSettings?.isMyLocationButtonEnabled = false
        val isLoaded = PlayServicesChecker.from(requireContext()).isAvailable()
        if (!isLoaded) {
            binding.progressBar.visibility = View.GONE
            binding.tvNoNetwork.visibility = View.VISIBLE
            handler.postDelayed(mapReadyTimeoutTask, 10_000L)
            return
        }
        binding.tvNoNetwork.visibility = View.GONE
        p0.setOnMapLoadedCallback(ResultCallback(this))
        handler.postDelayed(mapReadyTimeoutTask, 10_000L)
    }

    /**
     * Without premium access and with no session active by any signal (view model, running service
     * or is_tracking pref), launches RecordingResumeCoroutine with code 0 and does not start; otherwise
     * continues to the permission check.
     */
    fun startRecordingFlow() {
        if (!RouteRecordApp.instance.hasPremiumAccess() && !routeViewModel.isRecording && !ForegroundLocationService.isRunning && !(MapPrefs.get(
                false,
                "is_tracking"
            ) as Boolean)
        ) {
            launch(block = RecordingResumeCoroutine(this, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            return
        }
        checkLocationPermissionAndStart()
    }

    /**
     * Loads the banner only if refreshBannerAd has already asked for it; earlier calls do nothing.
     */
    override fun onInitSuccess() {
        if (shouldRefreshAd) {
            showBannerAd()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_record_route

    /**
     * Joins the shared upload-state listener list once; the contains check prevents duplicates
     * after reattach, and onDetach removes the entry.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val listeners = UploadStateNotifier.listeners
        if (listeners.contains(this).not()) {
            listeners.add(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Publishes this fragment to the hosting activity so the activity can reach it.
        if (requireActivity() is RecordRouteActivity) {
            (requireActivity() as RecordRouteActivity).homeFragment = this
        }
        ViewHelpers.applyTopInsetPadding(binding.statusBarScrim)
        ViewHelpers.applyTopInsetMargin(binding.btnMyLocation)

        // The bottom inset goes to the banner container only for a non-premium user with home ads
        // on and either the banner or the native banner enabled; for example ads on, banner off,
        // native on selects bannerAdContainer, and every other case selects contentLayout.
        if (!RouteRecordApp.isPremium() && AdConfig.showOnHome) {
            if (RouteRecordApp.isPremium() || !AdConfig.bannerEnabled) {
                if (RouteRecordApp.isPremium() || !AdConfig.nativeEnabled) {
                    ViewHelpers.applyBottomInset(13, binding.llStartRecording)
                } else {
                    ViewHelpers.applyBottomInset(13, binding.bannerAdView)
                }
            } else {
                ViewHelpers.applyBottomInset(13, binding.bannerAdView)
            }
        } else {
            ViewHelpers.applyBottomInset(13, binding.llStartRecording)
        }
        updateIntervalLabel()

        // A session counts as active if the service runs or the is_tracking pref is still true;
        // the history button is disabled for its duration.
        val isTrackingSession = ForegroundLocationService.isRunning
                || (MapPrefs.get(
            false,
            "is_tracking"
        ) as Boolean)
        setStopButtonEnabled(!isTrackingSession)
        routeViewModel.liveShareState.observe(viewLifecycleOwner, ObserverWrapper(2, StateHandler(this, 2)))
        binding.clAccuracyChip.setOnClickListener(clickListener(7))
        binding.clSavedRoutesChip.setOnClickListener(clickListener(8))

        // Compared exactly with "Miles"; any other value, including the empty default, means
        // kilometres.
        useMiles = MapPrefs.get("", "distance_unit") == "Miles"
        binding.btnMapType.setOnClickListener(clickListener(9))
        binding.btnMyLocation.setOnClickListener(clickListener(0))
        binding.btnShareLocation.setOnClickListener(clickListener(1))

        // A null argument makes updateShareButton read LiveLocationShareService.isRunning.
        updateShareButton(null)
        // Replaced with another DelayedTask in onResume and cleared in onPause.
        LiveLocationShareService.stateListener = RecordRouteTask(this, 0)

        val ctx = requireContext()
        MapStyles.apply(ctx)

        updateShareButton(null)
        // An existing share keeps its timeout: the stored ISO expiry is parsed and scheduled
        // again, and a result of zero or less schedules nothing.
        if (LiveLocationShareService.isRunning) {
            val expiryMs = TimeUtils.parseExpiry(LiveLocationShareService.expireAt)
            if (expiryMs > 0) recordingController.scheduleExpiry(expiryMs)
        }

        val isTracking = MapPrefs.get(false, "is_tracking") as Boolean
        val isPaused = MapPrefs.get(false, "is_paused") as Boolean

        // No session: idle layout and a full reset. Otherwise the paused flag, layout and stored
        // stops are restored; stop markers appear only once the map is active.
        if (!ForegroundLocationService.isRunning && !isTracking) {
            paused = false
            showIdleLayout()
            resetRecordingState(false)
        } else {
            paused = isPaused
            showRecordingLayout(isPaused)
            stopMarkers.clear()
            stopMarkers.addAll(RecordStateReset.loadStops())
            refreshStopMarkers()
        }

        // A session is still flagged while the view model is idle: restore it,
        // or reset the saved state when the service cannot be started again.
        if ((ForegroundLocationService.isRunning || isTracking) && !routeViewModel.isRecording) {
            // The reset branch runs only when the service is stopped and permissions are missing,
            // clearing both prefs and the stored stops so the next launch starts idle; otherwise
            // RouteSyncTask with code 3 runs on the IO dispatcher.
            if (!ForegroundLocationService.isRunning && !ResultChecks.hasRequiredPermissions(requireContext())) {
                MapPrefs.put(false, "is_tracking")
                MapPrefs.put(false, "is_paused")
                paused = false
                showIdleLayout()
                resetRecordingState(false)
                stopMarkers.clear()
                RecordStateReset.clear()
            } else {
                launch(Dispatchers.IO, block = RouteSyncTask(this, null, 3))
            }
        }

        // Replaces the blue colour set at construction with the themed polyline colour.
        polylineOptions.color(requireActivity().getColor(R.color.polylineColor))
        routeViewModel.stopDetails.observe(viewLifecycleOwner, ObserverWrapper(2, StateHandler(this, 0)))

        // Location start waits for an activity-dependent delay from LocationStartDelay.
        handler.postDelayed(startLocationTask, LocationStartDelay.forActivity(requireActivity()))

        binding.btnStartRecording.setOnClickListener(clickListener(2))
        binding.btnPauseRecording.setOnClickListener(clickListener(3))
        binding.btnResumeRecording.setOnClickListener(clickListener(4))
        binding.btnStopRecording.setOnClickListener(clickListener(5))
        binding.btnAddStop.setOnClickListener(clickListener(6))

        // Results posted under "stop_details_result" reach ResultCallback only while the view
        // lifecycle is alive.
        parentFragmentManager.setFragmentResultListener(
            "stop_details_result",
            viewLifecycleOwner,
            ResultCallback(this)
        )
        if (RouteRecordApp.isPremium()) {
            binding.bannerAdView.hide()
        }
    }

    /**
     * Every button shares the ClickAction type, distinguished by the integer passed here.
     */
    fun clickListener(clickType: Int): RecordControlListener {
        return RecordControlListener(this, clickType)
    }

    override fun onLocationUpdate(location: Location) {
        // Store the latest fix; the idle location dot is only drawn while not recording.
        lastLocation = location
        // The first fix ends the loading indicator, whether or not the map is active.
        binding.progressBar.visibility = View.GONE

        if (mapActive) {
            updateLocationDot(location)
        }
    }

    override fun onResume() {
        super.onResume()

        // Returns before any view access when the view has already been destroyed.
        if (view == null) return
        useMiles = MapPrefs.get("", "distance_unit") == "Miles"

        // If the map fragment has not been placed yet, the pending delayed start task is removed
        // and posted to run at once, so it runs only one time.
        if (isAdded && !childFragmentManager.isDestroyed &&
            childFragmentManager.findFragmentById(R.id.mapFragmentContainer) == null) {
            handler.removeCallbacks(startLocationTask)
            handler.post(startLocationTask)
        }
        // A session is active if any of the three signals says so; a stale is_paused pref without
        // a session yields paused false.
        val tracking = routeViewModel.isRecording || ForegroundLocationService.isRunning ||
                (MapPrefs.get(false, "is_tracking") as Boolean)
        paused = (MapPrefs.get(false, "is_paused") as Boolean) && tracking
        // The view model is still recording: re-register the receiver, redraw from memory, and
        // resume batch reads unless paused; when paused, routeBuilt makes the first record of the
        // next batch add no distance.
        if (routeViewModel.isRecording) {
            registerLocationReceiver()
            redrawRoute()
            if (!paused) {
                startLocationCollection()
            }
            if (paused) {
                routeBuilt = true
            }
            launch(block = RecordingResumeCoroutine(this, null, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
        // resetRecordingState only resets when no session is active, so a live session keeps its
        // timers and counters.
        setStopButtonEnabled(!tracking)
        resetRecordingState(tracking)
        if (tracking) {
            if (routeViewModel.isRecording) {
                showRecordingLayout(paused)
            }
            // Timers are restored first, then the segment start is cleared when paused or created
            // when missing, so elapsed time covers only active recording.
            restoreTimers()

            if (paused) {
                segmentStartedAtMs = 0L
            } else {
                startSegmentIfNeeded()
            }
            updateSpeedText(speedMps)
            updateDistanceText(distanceMeters)
            updateElapsedText()
            // Replaces any running collection job so only one collects for this fragment.
            if (isAdded) {
                collectJob?.cancel()
                collectJob = null
                collectJob = launch(block = FragmentTask(this, null, 21))
            }
        }

        binding.bannerAdView.refreshVisibility()
        updateShareButton(null)
        // Sharing updates go to this listener only while resumed; onPause clears it.
        LiveLocationShareService.stateListener = RecordRouteTask(this, 1)
    }

    /**
     * Stops collecting and share callbacks while hidden; the broadcast receiver stays registered
     * until onDestroy.
     */
    override fun onPause() {
        super.onPause()
        collectJob?.cancel()
        collectJob = null
        LiveLocationShareService.stateListener = null
    }

    /**
     * Acts on the history button: disabling removes click and focus and dims it to 45% opacity.
     */
    fun setStopButtonEnabled(enabled: Boolean) {
        binding.clAccuracyChip.isClickable = enabled
        binding.clAccuracyChip.isFocusable = enabled
        binding.clAccuracyChip.alpha = if (enabled) 1f else 0.45f
    }

    /**
     * With skipTimerReset false, cancels collection, zeroes the durations, removes the three timer
     * prefs and resets speed and distance labels to zero; with true it changes nothing.
     */
    fun resetRecordingState(skipTimerReset: Boolean = false) {
        if (!skipTimerReset) {
            collectJob?.cancel()
            collectJob = null

            activeDurationMs = 0L
            segmentStartedAtMs = 0L
            MapPrefs.remove("active_duration_ms")
            MapPrefs.remove("segment_started_at_ms")
            MapPrefs.remove("recording_started_at_ms")

            speedMps = 0f
            distanceMeters = 0f
            updateSpeedText(speedMps)
            updateDistanceText(distanceMeters)
            updateElapsedText()
        }
    }

    /**
     * Stops recording through the controller, marks the share service stopped before stopping it,
     * and passes false so the pill does not depend on the flag's timing.
     */
    fun stopTracking() {
        recordingController.stop()
        val ctx = requireContext()
        LiveLocationShareService.isRunning = false
        ctx.stopService(Intent(ctx, LiveLocationShareService::class.java))
        updateShareButton(false)
    }

    /**
     * Full rebuild, needing an active map, a map object and at least one sample: removes the old
     * line and marker, refills the shared options from every sample, adds the start pin once, and
     * places the centred position marker at the last sample without rotation.
     */
    fun redrawRoute() {
        if (!mapActive || speedSamples.isEmpty() || googleMap == null) return

        routePolyline?.remove()
        currentMarker?.remove()

        val options = polylineOptions
        options.points.clear()
        speedSamples.forEach {
            options.points.add(LatLng(it.latitude, it.longitude))
        }
        routePolyline = googleMap?.addPolyline(options)

        if (!startMarkerAdded) {
            googleMap?.addMarker(createStartMarker(LatLng(speedSamples.first().latitude, speedSamples.first().longitude)))
            startMarkerAdded = true
        }

        val lastRecord = speedSamples.last()
        val lastLatLng = LatLng(lastRecord.latitude, lastRecord.longitude)
        if (startMarkerIcon == null) {
            createStartMarkerIcon()
        }
        currentMarker = googleMap?.addMarker(MarkerOptions().position(lastLatLng).icon(startMarkerIcon))
        currentMarker?.setAnchor(0.5f, 0.5f)
        refreshStopMarkers()
    }

    /**
     * On API 34 (UPSIDE_DOWN_CAKE) and above registration goes through LocationReceiverRegistry;
     * older releases call registerReceiver directly.
     */
    fun registerLocationReceiver() {
        if (receiverRegistered) return
        val filter = IntentFilter("serviceToActivity")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            activity?.let { LocationReceiverRegistry.register(it, locationReceiver, filter) }
        } else {
            activity?.registerReceiver(locationReceiver, filter)
        }
        receiverRegistered = true
    }

    /**
     * Unregister errors are logged, and the flag is cleared anyway so a later register call can
     * run.
     */
    fun unregisterLocationReceiver() {
        if (!receiverRegistered) return
        try {
            activity?.unregisterReceiver(locationReceiver)
        } catch (e: Exception) {
            Log.e(TAG, "Failed to unregister location receiver", e)
        }
        receiverRegistered = false
    }

    /**
     * Requires the batch to be appended to speedSamples already, so batchStartIndex is where the
     * batch begins and the sample before it links the batch to the route. Example: 10 samples plus
     * a batch of 3 gives size 13 and index 10; the first record is measured from sample 9, then 10
     * to 11 and 11 to 12. A very first point has no predecessor and adds nothing.
     */
    fun accumulateDistance(records: List<LocationRecord>) {
        if (records.isEmpty()) return

        val allSamples = speedSamples
        val batchStartIndex = allSamples.size - records.size

        records.forEachIndexed { index, record ->
            if (index == 0 && routeBuilt) {
                routeBuilt = false
                return@forEachIndexed
            }

            val previousPoint = if (index == 0) {
                allSamples.getOrNull(batchStartIndex - 1)
            } else {
                records[index - 1]
            }
            if (previousPoint != null) {
                val results = FloatArray(1)
                Location.distanceBetween(
                    previousPoint.latitude,
                    previousPoint.longitude,
                    record.latitude,
                    record.longitude,
                    results
                )
                // distanceBetween writes the distance in metres into results[0].
                distanceMeters += results[0]
            }
        }
        updateDistanceText(distanceMeters)
    }

    /**
     * Turns off the blue my-location dot (a SecurityException is logged). The first point of a
     * route adds the start pin once, builds the icon and replaces the marker and line; later
     * points extend the shared list, move and rotate the marker by the bearing from lastLatLng,
     * and snap the camera to zoom 18.
     */
    fun drawLocationOnMap(record: LocationRecord) {
        try {
            googleMap?.isMyLocationEnabled = false
        } catch (e: SecurityException) {
            Log.e(TAG, "Location permission revoked disabling idle dot", e)
        }

        val latLng = LatLng(record.latitude, record.longitude)
        if (startMarkerIcon == null) {
            if (!startMarkerAdded) {
                googleMap?.addMarker(createStartMarker(latLng))
                startMarkerAdded = true
            }
            createStartMarkerIcon()

            routePolyline?.remove()
            currentMarker?.remove()

            currentMarker = googleMap?.addMarker(MarkerOptions().position(latLng).icon(startMarkerIcon))
            polylineOptions.add(latLng)
            routePolyline = googleMap?.addPolyline(polylineOptions)
        } else {
            polylineOptions.points.add(latLng)
            routePolyline?.points = polylineOptions.points
            currentMarker?.position = latLng
            currentMarker?.setAnchor(0.5f, 0.5f)
            // Callers set lastLatLng after each call, so the bearing runs from the previously
            // drawn point to this one.
            val bearing = AppHelpers.bearingDegrees(lastLatLng, latLng)
            currentMarker?.rotation = bearing.toFloat()
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18f))
        }
    }

    /**
     * Returns plain options when the drawable is missing. Otherwise the pin is scaled to the
     * configured height with its aspect ratio: height 48 and a 24×32 drawable give 48×24/32 = 36
     * wide. The clamps to 1 avoid division by zero and empty bitmaps, and the bottom-centre anchor
     * puts the pin tip on the point.
     */
    fun createStartMarker(latLng: LatLng): MarkerOptions {
        val options = MarkerOptions().position(latLng).title("Start Location")
        val icon = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_marker_start_point) ?: return options

        val targetHeight = requireActivity().resources.getDimensionPixelSize(R.dimen.play_route_pin_marker_height)
        // Keep the drawable's aspect ratio at the configured pin height
        val scaledWidth = targetHeight.toFloat() * icon.intrinsicWidth.coerceAtLeast(1)
        val targetWidth = (scaledWidth / icon.intrinsicHeight.coerceAtLeast(1)).toInt().coerceAtLeast(1)

        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        icon.setBounds(0, 0, targetWidth, targetHeight)
        icon.draw(Canvas(bitmap))

        return options
            .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            .anchor(0.5f, 1f)
    }

    /**
     * Draws the marker drawable to fill a square bitmap of the configured size; if the drawable is
     * missing the icon stays a blank bitmap.
     */
    fun createStartMarkerIcon() {
        val markerSize = requireActivity().resources.getDimensionPixelSize(R.dimen.map_navigation_marker_size)
        val bitmap = Bitmap.createBitmap(markerSize, markerSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        ContextCompat.getDrawable(requireActivity(), R.drawable.ic_route_start_marker)?.apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
            draw(canvas)
        }
        startMarkerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Adds the live segment to the stored duration: 60 000 ms stored and a segment started 5 000
     * ms ago gives 65 000. While paused or with no segment only the stored value counts, and
     * negative results become 0.
     */
    fun getElapsedMillis(): Long {
        val isLive = !paused && segmentStartedAtMs > 0L
        val liveMs = if (isLive) {
            (SystemClock.elapsedRealtime() - segmentStartedAtMs).coerceAtLeast(0L)
        } else {
            0L
        }
        val total = activeDurationMs + liveMs
        return if (total >= 0) total else 0L
    }

    /**
     * Stores the clamped value and shows two decimals: 2 500 m reads "2.50" km, or 2 500 / 1609.34
     * = "1.55" mi.
     */
    fun updateDistanceText(distanceMeters: Float) {
        this.distanceMeters = distanceMeters.coerceAtLeast(0f)
        val isMiles = useMiles
        binding.tvCurrentDistance.text = String.format(
            Locale.ENGLISH, "%.2f",
            this.distanceMeters.coerceAtLeast(0f) / if (isMiles) 1609.34f else 1000f
        )
        binding.tvDistanceUnit.text = getString(if (isMiles) R.string.distance_unit_mile else R.string.distance_unit_km)
    }

    /**
     * Does nothing for a blank link. Remaining time is the whole seconds until expiry, 0 without a
     * parseable expiry; the stop time falls back to now plus durationMinutes and follows the
     * 12/24-hour setting. The expiry is scheduled again.
     */
    fun showShareDialog(durationMinutes: Int, shareLink: String?, expiryIso: String?) {
        val link = shareLink ?: ""
        if (link.isBlank()) return
        val ctx = requireContext()
        val expiryMs = TimeUtils.parseExpiry(expiryIso)
        val remaining = ctx.getString(
            R.string.live_location_remaining,
            TimeUtils.formatDuration(if (expiryMs > 0) maxOf(0L, (expiryMs - System.currentTimeMillis()) / 1000L) else 0L)
        )
        val effectiveExpiry = if (expiryMs > 0) expiryMs else {
            Calendar.getInstance().apply { add(Calendar.MINUTE, durationMinutes) }.timeInMillis
        }
        val timeFmt = if (DateFormat.is24HourFormat(ctx)) "HH:mm" else "hh:mm a"
        val stopsAt = ctx.getString(
            R.string.share_until_time,
            SimpleDateFormat(timeFmt, Locale.getDefault()).format(effectiveExpiry)
        )
        val shareInfo = LiveShareSession(remaining, stopsAt, link, expiryIso)
        val expiryMs2 = TimeUtils.parseExpiry(expiryIso)
        if (expiryMs2 > 0) recordingController.scheduleExpiry(expiryMs2)

        val fm = childFragmentManager
        // The sheet is shown only when state is not saved, since showing after that throws, and
        // only if no "eu0" sheet exists, so duplicates are avoided.
        if (!fm.isStateSaved && fm.findFragmentByTag("eu0") == null) {
            LiveLocationShareSheet(shareInfo, this)
                .show(fm, "eu0")
        }
    }

    /**
     * Idle-only view: returns while recording or before the map is active. The first fix animates
     * to zoom 15 once, then the blue dot is enabled; a revoked permission is logged.
     */
    fun updateLocationDot(p0: Location) {
        if (googleMap == null || !mapActive || routeViewModel.isRecording) return
        googleMap?.uiSettings?.isZoomControlsEnabled = false
        val latLng = LatLng(p0.latitude, p0.longitude)
        lastLatLng = latLng
        if (!cameraCentered) {
            cameraCentered = true
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
        }
        try {
            googleMap?.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            Log.e(TAG, "Location permission revoked enabling idle dot", e)
        }
    }

    /**
     * Reads the stored timers, clamping a negative active duration to 0. When both are empty, the
     * recording start becomes the segment start and is persisted; if that is missing too,
     * resetTimers starts a new timeline from now.
     */
    fun restoreTimers() {
        activeDurationMs = (MapPrefs.get(0L, "active_duration_ms") as Number).toLong().let { if (it < 0) 0L else it }
        segmentStartedAtMs = (MapPrefs.get(0L, "segment_started_at_ms") as Number).toLong()
        if (activeDurationMs <= 0L && segmentStartedAtMs <= 0L) {
            val recordingStart = (MapPrefs.get(0L, "recording_started_at_ms") as Number).toLong()
            if (recordingStart > 0L) {
                segmentStartedAtMs = recordingStart
                MapPrefs.put(segmentStartedAtMs, "segment_started_at_ms")
            } else {
                resetTimers()
            }
        }
    }

    /**
     * Also restores the add-stop button so it looks default for the next session.
     */
    fun showIdleLayout() {
        binding.btnStartRecording.visibility = View.VISIBLE
        binding.llTrackingControls.visibility = View.GONE
        binding.btnPauseRecording.visibility = View.GONE
        binding.btnResumeRecording.visibility = View.GONE
        binding.btnAddStop.visibility = View.GONE
        resetAddStopButton()
    }

    fun showRecordingLayout(paused: Boolean) {
        binding.btnStartRecording.visibility = View.GONE
        binding.llTrackingControls.visibility = View.VISIBLE
        binding.btnPauseRecording.visibility = if (paused) View.GONE else View.VISIBLE
        binding.btnResumeRecording.visibility = if (paused) View.VISIBLE else View.GONE
        binding.btnAddStop.visibility = View.VISIBLE
    }

    /**
     * Marks now as the segment start and persists it with the current active duration, so a
     * restore sees the same split.
     */
    fun startNewSegment() {
        segmentStartedAtMs = SystemClock.elapsedRealtime()
        MapPrefs.put(segmentStartedAtMs, "segment_started_at_ms")
        MapPrefs.put(activeDurationMs, "active_duration_ms")
    }

    /**
     * A null argument reads the service flag. Not sharing shows the green idle style and stops the
     * ripple; sharing shows the white live style and the indicator.
     */
    fun updateShareButton(sharing: Boolean?) {
        if (view == null) return
        val isSharing = sharing ?: LiveLocationShareService.isRunning
        if (!isSharing) {
            if (view != null) binding.rippleShareLocation.stopAnimation()
            binding.btnShareLocation.setBackgroundResource(R.drawable.bg_share_live_map_pill)
            binding.tvShareLocationLabel.setText(R.string.share_live_location)
            binding.tvShareLocationLabel.setTextColor(requireContext().getColor(R.color.live_status_green))
            binding.flShareLocationIconContainer.setBackgroundResource(R.drawable.bg_share_location_icon_green_circle)
            binding.ivShareLocationIcon.setImageResource(R.drawable.ic_share_live_location_pin)
            binding.ivShareLocationIcon.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.white))
            binding.ivShareLocationChevron.visibility = View.GONE
            binding.btnShareLocation.contentDescription = getString(R.string.share_live_location)
        } else {
            binding.btnShareLocation.setBackgroundResource(R.drawable.bg_live_sharing_on_pill)
            binding.tvShareLocationLabel.setText(R.string.live_location_is_active_home)
            binding.tvShareLocationLabel.setTextColor(requireContext().getColor(R.color.white))
            binding.flShareLocationIconContainer.background = null
            binding.ivShareLocationIcon.setImageResource(R.drawable.ic_live_sharing_dot)
            binding.ivShareLocationIcon.imageTintList = ColorStateList.valueOf(requireContext().getColor(R.color.white))
            binding.ivShareLocationChevron.visibility = View.VISIBLE
            binding.btnShareLocation.contentDescription = getString(R.string.live_location_is_active_home)
            if (view != null) {
                // Restart the endless ripple animation around the live indicator
                val ripple = binding.rippleShareLocation
                ripple.stopAnimation()
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = ripple.durationMillis
                animator.repeatCount = ValueAnimator.INFINITE
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener(RippleUpdateListener(ripple, 1))
                animator.start()
                ripple.animator = animator
            }
        }
    }

    /**
     * Paused clears and persists a zero start. Otherwise an existing start is kept and a new one
     * is set only when none exists, so reopening the screen mid-segment does not restart the
     * clock.
     */
    fun startSegmentIfNeeded() {
        if (paused) {
            segmentStartedAtMs = 0L
            MapPrefs.put(0L, "segment_started_at_ms")
            return
        }
        if (segmentStartedAtMs <= 0L) {
            segmentStartedAtMs = SystemClock.elapsedRealtime()
            MapPrefs.put(segmentStartedAtMs, "segment_started_at_ms")
        }
    }

    /**
     * Zeroes the active duration and starts the timeline now; recording_started_at_ms gets the
     * same value so restoreTimers can fall back to it.
     */
    fun resetTimers() {
        activeDurationMs = 0L
        segmentStartedAtMs = SystemClock.elapsedRealtime()
        MapPrefs.put(activeDurationMs, "active_duration_ms")
        MapPrefs.put(segmentStartedAtMs, "segment_started_at_ms")
        MapPrefs.put(segmentStartedAtMs, "recording_started_at_ms")
    }

    /**
     * Removes every drawn stop marker and re-adds one per stop numbered from 1, so 3 stops get
     * labels 1, 2 and 3; null markers from AppHelpers are skipped.
     */
    fun refreshStopMarkers() {
        if (!mapActive || googleMap == null) return
        stopMarkerObjects.forEach { it.remove() }
        stopMarkerObjects.clear()
        stopMarkers.forEachIndexed { index, stop ->
            val m = AppHelpers.addStopMarker(requireContext(), googleMap ?: return@forEachIndexed, stop, index + 1)
            if (m != null) stopMarkerObjects.add(m)
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds: 3 725 s gives 1, 125/60 = 2 and 5,
     * shown as "01:02:05".
     */
    fun updateElapsedText() {
        if (!isAdded) return
        val elapsed = getElapsedMillis() / 1000
        val hours = elapsed / 3600
        val minutes = (elapsed % 3600) / 60
        val seconds = elapsed % 60
        binding.tvRecordingDuration.text = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * Unknown values and the "balanced" default both show the balanced label.
     */
    fun updateIntervalLabel() {
        val mode = MapPrefs.get("balanced", "recording_mode") as String
        binding.tvAccuracySubtitle.text = when (mode) {
            "high_accuracy" -> getString(R.string.high_accuracy_interval)
            "battery_saver" -> getString(R.string.battery_saver_interval)
            else -> getString(R.string.balanced_interval)
        }
    }

    /**
     * Converts metres per second: 10 m/s shows "36.0" km/h, or 10 × 3600 / 1609.34 = "22.4" mph.
     */
    fun updateSpeedText(speed: Float) {
        speedMps = speed.coerceAtLeast(0f)
        val isMiles = useMiles
        binding.tvCurrentSpeed.text = String.format(
            Locale.ENGLISH, "%.1f",
            if (isMiles) (speedMps * 3600f / 1609.34f) else (speedMps * 3.6f)
        )
        binding.tvSpeedUnit.text = getString(if (isMiles) R.string.speed_unit_mph else R.string.speed_unit_kmh)
    }

    /**
     * Cancels any pending revert task posted on the card, then restores the default white card
     * with orange icon and text.
     */
    fun resetAddStopButton() {
        addStopResetTask?.let { binding.btnAddStop.removeCallbacks(it) }
        addStopResetTask = null
        val stopColor = requireContext().getColor(R.color.stop_orange)
        binding.btnAddStop.setCardBackgroundColor(Color.WHITE)
        binding.ivAddStopIcon.setImageResource(R.drawable.ic_add_stop_pin)
        binding.ivAddStopIcon.imageTintList = ColorStateList.valueOf(stopColor)
        binding.tvAddStopLabel.setText(R.string.btn_add_stop)
        binding.tvAddStopLabel.setTextColor(stopColor)
    }

    /**
     * With fine or coarse permission: if GPS is off, asks the activity's location helper to start
     * updates and stops here. When not resuming, the battery-optimization prompt is shown at most
     * once, recorded in a pref. Without permission, a prior request and no rationale lead to the
     * permanently-denied dialog; otherwise fine location is requested with explanation text.
     */
    fun checkLocationPermissionAndStart() {
        val hasFine = ResultChecks.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val hasCoarse = ResultChecks.checkPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (hasFine || hasCoarse) {
            val lm = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGpsOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isGpsOn) {
                (requireActivity() as RecordRouteActivity).recordingTracker?.refresh()
                return
            }
            if (!pendingResume) {
                // Starts at once when optimizations are already ignored or the prompt was shown
                // before.
                if (ResultChecks.isIgnoringOptimizations()) {
                    toggleTracking()
                    return
                }
                val alreadyShown = MapPrefs.get(false, "pref_battery_opt_prompt_shown_recording") as Boolean
                if (alreadyShown) {
                    toggleTracking()
                    return
                }
                val pm = requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
                val alreadyIgnoring = pm.isIgnoringBatteryOptimizations(requireActivity().packageName)
                if (alreadyIgnoring) {
                    MapPrefs.put(true, "pref_battery_opt_prompt_shown_recording")
                    toggleTracking()
                } else {
                    MapPrefs.put(true, "pref_battery_opt_prompt_shown_recording")
                    val switched = MapPrefs.showOptimizationPrompt(
                        R.string.msg_battery_optimization_recording,
                        DispatchAdapter(this, 10),
                        parentFragmentManager
                    )
                    // Starts here only when the prompt helper returns null; otherwise nothing
                    // starts in this method.
                    if (switched == null) toggleTracking()
                }
            } else {
                toggleTracking()
            }
        } else {
            val alreadyAsked = MapPrefs.get(false, "location_permission_asked") as Boolean
            if (alreadyAsked && !ResultChecks.shouldShowRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermanentlyDeniedDialog()
            } else {
                MapPrefs.put(true, "location_permission_asked")
                ResultChecks.requestPermissions(
                    requireActivity(),
                    mapOf(Manifest.permission.ACCESS_FINE_LOCATION to getString(R.string.location_permission_text))
                )
            }
        }
    }

    /**
     * Ignored unless the fragment is added and idle (start button visible). Request code 123 with
     * every permission granted starts the flow; pairs are mapped only while results exist, and a
     * shorter results array fails the check.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, results: IntArray) {
        if (!isAdded || binding.btnStartRecording.visibility != View.VISIBLE) return
        if (requestCode == 123 && permissions.isNotEmpty() && results.isNotEmpty()) {
            val resultMap = HashMap<String, Int>()
            var allMapped = true
            for (index in permissions.indices) {
                if (index >= results.size) {
                    allMapped = false
                    break
                }
                resultMap[permissions[index]] = results[index]
            }
            if (allMapped && permissions.all { resultMap[it] == PackageManager.PERMISSION_GRANTED }) {
                startRecordingFlow()
                return
            }
        }
        // Falls back to the current grant state, so coarse-only approval still starts recording.
        val granted = ResultChecks.checkPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ResultChecks.checkPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (granted) {
            startRecordingFlow()
            return
        }
        // Any denied permission without a rationale shows the permanently-denied dialog.
        if (permissions.indices.any {
            it < results.size && results[it] == PackageManager.PERMISSION_DENIED && !ResultChecks.shouldShowRationale(requireActivity(), permissions[it])
        }) {
            showPermanentlyDeniedDialog()
        }
    }

    /**
     * Explains the denial and offers a settings action; the negative button uses DismissListener.
     */
    fun showPermanentlyDeniedDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setMessage(R.string.never_ask_again_resolution_text)
        builder.setPositiveButton(R.string.settings, DeleteStopListener(this, 4))
        builder.setNegativeButton(R.string.cancel, DismissListener(5))
        builder.create().show()
    }

    /**
     * Does nothing while paused or while a read is in flight. The read starts after the last
     * consumed id: lastRecordId 41 gives 42, and none read yet gives 1.
     */
    fun startLocationCollection() {
        if (paused) return
        if (!uploadInProgress.compareAndSet(false, true)) return

        val afterId = if (lastRecordId > 0) lastRecordId + 1L else 1L
        launch(block = PendingPointsTask(1, afterId, null, this))
    }

    /**
     * Sends "activityToService" limited to this package, then sets layout and recording state. A
     * paused resume happens only when pendingResume is set and is_paused is stored; a fresh start
     * clears the route, stops and timers.
     */
    fun toggleTracking() {
        val context = requireActivity() as RecordRouteActivity
        Log.d("service", "Sending broadcast to service")
        val intent = Intent()
        intent.action = "activityToService"
        intent.setPackage(context.packageName)
        context.sendBroadcast(intent)

        val resumePaused = pendingResume && (MapPrefs.get(false, "is_paused") as Boolean)
        paused = resumePaused
        if (!resumePaused) {
            MapPrefs.put(false, "is_paused")
        }
        showRecordingLayout(resumePaused)
        setStopButtonEnabled(false)
        routeViewModel.isRecording = true

        if (!pendingResume) {
            // Fresh recording: clear everything left from the previous route
            @Suppress("UNCHECKED_CAST")
            launch(Dispatchers.IO, block = DeleteTableCoroutine(this, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            stopMarkerObjects.forEach { it.remove() }
            stopMarkerObjects.clear()
            stopMarkers.clear()
            RecordStateReset.clear()
            speedSamples.clear()
            polylineOptions.points.clear()
            routePolyline?.remove()
            routePolyline = null
            startMarkerIcon = null
            startMarkerAdded = false
            distanceMeters = 0f
            routeBuilt = false
            updateSpeedText(0f)
            updateDistanceText(0f)
            resetTimers()
            updateElapsedText()
        } else {
            // Resuming recomputes distance from all stored samples rather than trusting the
            // previous counter.
            distanceMeters = RouteMath.totalDistance(speedSamples)
            updateDistanceText(distanceMeters)
            restoreTimers()
            if (resumePaused) {
                paused = true
                segmentStartedAtMs = 0L
                MapPrefs.put(0L, "segment_started_at_ms")
                routeBuilt = true
                showRecordingLayout(true)
            } else {
                paused = false
                startSegmentIfNeeded()
            }
            updateElapsedText()
        }

        if (isAdded) {
            collectJob?.cancel()
            collectJob = null
            collectJob = launch(block = FragmentTask(this, null, 21))
        }

        // Stops the activity's own fused updates and registers the receiver. Running sessions start
        // the service if permissions are held; paused ones fail without the service and permissions,
        // or else start the service paused. Exceptions are reported to Crashlytics and count as
        // failure.
        val started = try {
            val helper = (requireActivity() as RecordRouteActivity).recordingTracker
            if (helper != null) {
                val callback = helper.callback
                if (callback != null) {
                    helper.fusedClient?.removeLocationUpdates(callback)
                }
                Log.d("kh2", "Location update stopped .......................")
            }
            registerLocationReceiver()
            if (!paused) {
                ResultChecks.hasRequiredPermissions(requireContext()) && ResultChecks.startTrackingService(requireContext())
            } else if (!ForegroundLocationService.isRunning && !ResultChecks.hasRequiredPermissions(requireContext())) {
                false
            } else {
                ResultChecks.startPausedService(requireContext())
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to start/pause ForegroundLocationService", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            false
        }

        // Failure reverts to idle, resets counters and restarts the activity's updates. A
        // successful resume redraws, clears pendingResume and resumes reads unless paused.
        if (!started) {
            unregisterLocationReceiver()
            showIdleLayout()
            resetRecordingState(false)
            setStopButtonEnabled(true)
            routeViewModel.isRecording = false
            (requireActivity() as RecordRouteActivity).recordingTracker?.refresh()
        } else if (pendingResume) {
            redrawRoute()
            pendingResume = false
            if (!paused) {
                startLocationCollection()
            }
        }
    }

    /**
     * Reads records after lastRecordId on the IO dispatcher and applies them only if still added,
     * still recording and non-empty. Samples are appended before accumulateDistance, lastRecordId
     * and speed come from the last record, and each point is drawn with lastLatLng updated after
     * it. Failures are logged.
     */
    suspend fun insertLatestPendingPoints() {
        try {
            val afterId = if (lastRecordId > 0) lastRecordId + 1L else 1L
            val database = withContext(Dispatchers.IO, PendingPointsQuery(this, afterId, null, 1))
            if (isAdded && routeViewModel.isRecording && database.isNotEmpty()) {
                // Cleared so the batch's first record is measured from the preceding sample.
                routeBuilt = false

                speedSamples.addAll(database)
                accumulateDistance(database)
                lastRecordId = database.last().id
                updateSpeedText(database.last().speed)

                database.forEach { drawLocationOnMap(it); lastLatLng = LatLng(it.latitude, it.longitude) }
                routeBuilt = true
            }
        } catch (e: Exception) {
            Log.e(TAG, "flushPendingLocationsAsPrePauseSegment failed", e)
        }
    }

    /**
     * Stops the ripple, drops handler callbacks and the add-stop revert, destroys the banner,
     * forgets the map so drawing skips, and cancels collection; the receiver stays until
     * onDestroy.
     */
    override fun onDestroyView() {
        if (view != null) binding.rippleShareLocation.stopAnimation()
        handler.removeCallbacksAndMessages(null)
        addStopResetTask?.let { binding.btnAddStop.removeCallbacks(it) }
        addStopResetTask = null
        if (view != null) binding.bannerAdView.destroy()
        googleMap = null
        mapActive = false
        collectJob?.cancel()
        collectJob = null
        super.onDestroyView()
    }

    override fun getTitleRes(): Int = R.string.app_name

    override fun onDestroy() {
        // Pairs with registerLocationReceiver calls from onResume and toggleTracking.
        unregisterLocationReceiver()
        super.onDestroy()
    }

    /**
     * Runs once per fragment: cancels mapReadyTimeoutTask and loads the banner.
     */
    fun refreshBannerAd() {
        if (shouldRefreshAd || !isAdded) return
        shouldRefreshAd = true
        handler.removeCallbacks(mapReadyTimeoutTask)
        showBannerAd()
    }

    /**
     * Premium users get the ad hidden; others load the "home_screen" banner only if none is
     * loaded.
     */
    fun showBannerAd() {
        if (isAdded && view != null) {
            if (RouteRecordApp.isPremium()) {
                binding.bannerAdView.hide()
                return
            }
            if (isAdded && !binding.bannerAdView.isAdShowing()) {
                binding.bannerAdView.loadAd("home_screen")
            }
        }
    }

    override fun getTagName(): String {
        return RecordRouteFragment::class.java.simpleName
    }

    /**
     * Clears the in-flight flag so startLocationCollection can launch again, and drops the job
     * reference without cancelling it.
     */
    override fun resetUploadState() {
        uploadInProgress.set(false)
        collectJob = null
    }

    /**
     * Mirrors onAttach by leaving the shared listener list.
     */
    override fun onDetach() {
        super.onDetach()
        val listeners = UploadStateNotifier.listeners
        if (listeners.contains(this)) {
            listeners.remove(this)
        }
    }
}
