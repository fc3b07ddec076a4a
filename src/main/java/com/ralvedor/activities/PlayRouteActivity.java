/*
 * Replays a saved route on a Google Map, moving a marker along the recorded points while a
 * polyline grows behind it and the camera can follow. onCreate checks and binds the layout, reads
 * the route from the intent, wires the controls and posts initTask; onMapReady sets up the map and
 * starts a load timeout, which loadAds cancels. Playback is expressed as a fraction from 0 to 1:
 * animateTo runs a linear ValueAnimator up to 1, and updatePlayback turns a fraction into a marker
 * position, polyline points, seek bar progress and a camera position. routePoints,
 * segmentDistances, segmentBearings and routeLength must be filled in step before updatePlayback
 * draws anything.
 */
package com.ralvedor.activities;

import ads_mobile_sdk.ai1;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.core.math.MathUtils;
import androidx.fragment.app.v0;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.ads.BannerAdContainer;
import com.ralvedor.baseClasses.BaseActivity;
import com.ralvedor.customViews.MyProgressDialog;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;

import unnamed.AdCallback;
import unnamed.AdHistory;
import unnamed.AnalyticsLogger;
import unnamed.AnimationEndListener;
import unnamed.AnimationUpdateListener;
import unnamed.AppContext;
import unnamed.ActivityPlayRouteBinding;
import unnamed.ButtonClickListener;
import unnamed.CameraCallback;
import unnamed.CollectionUtils;
import unnamed.FeatureFlags;
import unnamed.AppLocale;
import unnamed.InterstitialAds;
import unnamed.LocationPointData;
import unnamed.MultiDispatchCallback;
import unnamed.MultiTaskWrapper;
import unnamed.PlaybackSeekListener;
import unnamed.PlaybackTask;
import unnamed.RouteRepository;
import unnamed.ToolbarBinding;
import unnamed.ViewUtils2;

public final class PlayRouteActivity extends BaseActivity implements OnMapReadyCallback {

    public static final int DEFAULT_STATE = 0;

    /**
     * Milliseconds after onMapReady before timeoutTask runs; loadAds removes the task, so it only
     * runs if loadAds has not happened by then.
     */
    private static final int MAP_LOAD_TIMEOUT = 10000;

    /**
     * Share of the gap between the camera target and the marker that the follow camera closes on
     * each updatePlayback call; a gap of 100 m shrinks by 14 m per call.
     */
    private static final double SMOOTH_ALPHA = 0.14;
    /**
     * Degrees the eased camera bearing must drift from the last applied bearing before the camera
     * is turned again.
     */
    private static final float MIN_BEARING_STEP = 4f;
    /**
     * Share of the angle between the camera bearing and the marker bearing that the camera turns
     * per call while following.
     */
    private static final float CAMERA_BEARING_ALPHA = 0.09f;

    public ActivityPlayRouteBinding binding;
    public RouteRepository routeRepository;
    public LocationRoute route;
    /**
     * True only when the stored distance_unit preference equals "Miles"; a missing value or any
     * other text means kilometres.
     */
    public boolean isMiles;

    public GoogleMap googleMap;
    public MyProgressDialog loadingDialog;
    /**
     * Main-thread handler for every posted task; onDestroy clears all of its callbacks at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean adShown;
    /**
     * Set by the first loadAds call so later calls return at once.
     */
    public boolean exitHandled;

    public boolean isRouteLoaded;
    public boolean hasStarted;
    public boolean updatesPaused;
    /**
     * While true, updatePlayback leaves the seek bar alone so playback does not pull the thumb out
     * from under the user's finger.
     */
    public boolean isUserSeeking;
    /**
     * True only for the span of cancelAnimation's cancel call, which runs the animator's cancel
     * and end callbacks synchronously.
     */
    public boolean isCanceling;

    /**
     * Route points in playback order; index i lines up with segmentDistances[i] and
     * segmentBearings[i].
     */
    public final ArrayList<LocationPointData> routePoints = new ArrayList<>();
    /**
     * Points already drawn by travelledPolyline, from the first route point up to
     * lastTravelledIndex.
     */
    public final ArrayList<LatLng> travelledPoints = new ArrayList<>();

    /**
     * travelledPolyline covers whole route points already passed; segmentPolyline covers only the
     * part from the last passed point to the marker.
     */
    public Polyline travelledPolyline, segmentPolyline;
    /**
     * Highest routePoints index copied into travelledPoints; -1 means none, which makes
     * updatePlayback rebuild the list from the start.
     */
    public int lastTravelledIndex = -1;
    public Marker playbackMarker;

    /**
     * While true, updatePlayback moves the camera with the marker.
     */
    public boolean cameraFollowEnabled = true;
    /**
     * Eased camera centre; null makes the next follow update snap straight to the marker.
     */
    public LatLng cameraTarget;
    public float cameraBearing = 0f;
    /**
     * Bearing last sent to the map; NaN means none yet, so the first follow update always applies
     * a bearing.
     */
    public float lastCameraBearing = Float.NaN;
    public float zoomLevel = 18f;
    public float playbackSpeed = 1.0f;

    /**
     * Route length in metres, equal to the last entry of segmentDistances; animateTo scales
     * playback time by it.
     */
    public double routeLength;
    /**
     * Cumulative distance from the first point to each point, so entries rise from 0 to
     * routeLength.
     */
    public double[] segmentDistances = {};
    /**
     * Bearing in degrees at each point, blended across a segment by updatePlayback.
     */
    public double[] segmentBearings = {};

    /**
     * Index of the point that starts the segment holding the marker; updatePlayback keeps it at
     * most routePoints.size() - 2 so index + 1 is always valid.
     */
    public int segmentIndex;
    public LatLng playbackPosition;
    /**
     * Current playback fraction, kept between 0 and 1 by updatePlayback.
     */
    public float playbackProgress;
    /**
     * Non-null from animateTo until cancelAnimation; while set, animateTo will not start another
     * animator.
     */
    public ValueAnimator progressAnimator;

    /**
     * initTask is posted after the ad delay in onCreate and reposted by onResume while the map
     * container is empty; timeoutTask is posted from onMapReady.
     */
    public final PlaybackTask initTask = new PlaybackTask(this, 0);
    public final PlaybackTask timeoutTask = new PlaybackTask(this, 6);
    /**
     * Each is tracked so its cancel method can remove it from the handler before a new one
     * replaces it.
     */
    public PlaybackTask pendingTask, delayedTask;

    /**
     * Marker icon, built once on first use and reused whenever the marker is recreated.
     */
    public BitmapDescriptor playbackIcon;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Applies the app's locale wrapper to the incoming context before the activity uses it; a
        // null base passes through as null.
        super.attachBaseContext(new ContextWrapper(newBase != null ? AppLocale.wrap(newBase) : null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge has to be enabled before super.onCreate so the window is set up with it
        // from the start.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        // Inflated with no parent so the root can be handed to setContentView after every view is
        // checked.
        View root = getLayoutInflater().inflate(R.layout.activity_play_route, null, false);
        // Every required view must be present; missingId holds the first one that is not
        int missingId = R.id.bannerAdView;
        ActivityPlayRouteBinding viewBinding = null;
        // Any failed lookup breaks out of the labelled block and leaves viewBinding null.
        lookup:
        {
            BannerAdContainer bannerAdView = (BannerAdContainer) ViewBindings.findChildViewById(root, R.id.bannerAdView);
            if (bannerAdView == null) break lookup;
            missingId = R.id.btnMapType;
            FrameLayout btnMapType = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnMapType);
            if (btnMapType == null) break lookup;
            missingId = R.id.btnMyLocation;
            FrameLayout btnMyLocation = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnMyLocation);
            if (btnMyLocation == null) break lookup;
            missingId = R.id.btnPlayPause;
            FrameLayout btnPlayPause = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnPlayPause);
            if (btnPlayPause == null) break lookup;
            missingId = R.id.btnSpeedMultiplier;
            TextView btnSpeedMultiplier = (TextView) ViewBindings.findChildViewById(root, R.id.btnSpeedMultiplier);
            if (btnSpeedMultiplier == null) break lookup;
            missingId = R.id.btnStopReplay;
            LinearLayout btnStopReplay = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnStopReplay);
            if (btnStopReplay == null) break lookup;
            missingId = R.id.flRouteBookmark;
            // Checked for presence only; this view is not kept in the binding.
            if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.flRouteBookmark) == null) break lookup;
            missingId = R.id.ivNavigateIcon;
            ImageView ivNavigateIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ivNavigateIcon);
            if (ivNavigateIcon == null) break lookup;
            missingId = R.id.ivPlayPauseIcon;
            ImageView ivPlayPauseIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.ivPlayPauseIcon);
            if (ivPlayPauseIcon == null) break lookup;
            missingId = R.id.llRouteStats;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llRouteStats) == null) break lookup;
            missingId = R.id.mapFragmentContainer;
            FragmentContainerView mapFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.mapFragmentContainer);
            if (mapFragmentContainer == null) break lookup;
            missingId = R.id.playbackBar;
            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.playbackBar) == null) break lookup;
            missingId = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
            if (progressBar == null) break lookup;
            missingId = R.id.routeDetailsPanel;
            ConstraintLayout routeDetailsPanel = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.routeDetailsPanel);
            if (routeDetailsPanel == null) break lookup;
            missingId = R.id.seekPlayback;
            SeekBar seekPlayback = (SeekBar) ViewBindings.findChildViewById(root, R.id.seekPlayback);
            if (seekPlayback == null) break lookup;
            missingId = R.id.statusBarScrim;
            View statusBarScrim = ViewBindings.findChildViewById(root, R.id.statusBarScrim);
            if (statusBarScrim == null) break lookup;
            missingId = R.id.topToolbar;
            View topToolbar = ViewBindings.findChildViewById(root, R.id.topToolbar);
            if (topToolbar == null) break lookup;
            // The toolbar is an included layout, so it gets its own binding over the found view.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(topToolbar);
            missingId = R.id.tvPlayRouteAvgSpeed;
            TextView tvPlayRouteAvgSpeed = (TextView) ViewBindings.findChildViewById(root, R.id.tvPlayRouteAvgSpeed);
            if (tvPlayRouteAvgSpeed == null) break lookup;
            missingId = R.id.tvPlayRouteDistance;
            TextView tvPlayRouteDistance = (TextView) ViewBindings.findChildViewById(root, R.id.tvPlayRouteDistance);
            if (tvPlayRouteDistance == null) break lookup;
            missingId = R.id.tvPlayRouteDuration;
            TextView tvPlayRouteDuration = (TextView) ViewBindings.findChildViewById(root, R.id.tvPlayRouteDuration);
            if (tvPlayRouteDuration == null) break lookup;
            missingId = R.id.tvRouteSavedDate;
            TextView tvRouteSavedDate = (TextView) ViewBindings.findChildViewById(root, R.id.tvRouteSavedDate);
            if (tvRouteSavedDate == null) break lookup;
            missingId = R.id.tvRouteTitle;
            TextView tvRouteTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tvRouteTitle);
            if (tvRouteTitle == null) break lookup;
            viewBinding = new ActivityPlayRouteBinding((ConstraintLayout) root, bannerAdView, btnMapType,
                    btnMyLocation, btnPlayPause, btnSpeedMultiplier, btnStopReplay, ivNavigateIcon,
                    ivPlayPauseIcon, mapFragmentContainer, progressBar, routeDetailsPanel, seekPlayback,
                    statusBarScrim, toolbarBinding, tvPlayRouteAvgSpeed, tvPlayRouteDistance,
                    tvPlayRouteDuration, tvRouteSavedDate, tvRouteTitle);
        }
        // Fails fast with the resource name of the first missing view instead of failing later on
        // a null field.
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        setContentView(root);

        // These calls adjust padding and margin on the status bar scrim, toolbar and map type
        // button; the root is drawn edge to edge.
        ViewUtils2.applyDefaultPadding(binding.statusBarScrim);
        ViewUtils2.applyPadding(14, binding.toolbarBinding.root);
        ViewUtils2.applyTopMargin(binding.btnMapType);

        AppContext.get();
        // The bottom padding goes on the banner when ads are on and either banner flag is set, and
        // on the map container otherwise, including whenever the app is ad-free.
        if (!RouteRecordApp.isAdFree()) {
            AppContext.get();
            if (!RouteRecordApp.isAdFree() && FeatureFlags.routeBannerEnabled) {
                ViewUtils2.applyPadding(13, binding.bannerAdView);
            } else {
                AppContext.get();
                if (!RouteRecordApp.isAdFree() && FeatureFlags.bannerEnabled) {
                    ViewUtils2.applyPadding(13, binding.bannerAdView);
                } else {
                    ViewUtils2.applyPadding(13, binding.mapFragmentContainer);
                }
            }
        } else {
            ViewUtils2.applyPadding(13, binding.mapFragmentContainer);
        }

        // Builds the provider from the activity's own store, factory and extras, so the ViewModel
        // lives as long as the activity's store.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras extras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(RouteRepository.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider.get(Class) uses, so any other default lookup
        // of RouteRepository on this store returns the same instance.
        routeRepository = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), RouteRepository.class);

        Object unit = v0.l(AnalyticsLogger.PREFS_NAME, "distance_unit");
        // A missing preference is treated as empty text, which falls through to kilometres.
        if (unit == null) unit = "";
        isMiles = unit.equals("Miles");

        // From API 33 the typed overload is used; both branches fall back to an empty
        // LocationRoute when the extra is missing.
        if (Build.VERSION.SDK_INT >= 33) {
            route = IntentCompat.getParcelableExtra(getIntent(), "route", LocationRoute.class);
            if (route == null) route = new LocationRoute("");
        } else {
            route = (LocationRoute) getIntent().getParcelableExtra("route");
            if (route == null) route = new LocationRoute("");
        }

        // The toolbar's subtitle, divider and stat cards are hidden with INVISIBLE, so they keep
        // their space in the layout.
        binding.toolbarBinding.tvSubtitle.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.divider.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.cardDistance.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.cardDuration.setVisibility(View.INVISIBLE);
        binding.toolbarBinding.cardAvgSpeed.setVisibility(View.INVISIBLE);

        binding.toolbarBinding.btnBack.setOnClickListener(new ButtonClickListener(this, 0));

        binding.tvRouteTitle.setText(route.getRouteName());

        // With no stored creation date, the UUID from its seventh character on is read as epoch
        // milliseconds; a blank remainder falls back to the current time.
        Date createdDate = route.createdAtDate();
        if (createdDate == null) {
            String uuidDate = route.getLocationRouteUuid();
            String substring = StringsKt.drop(uuidDate, 6);
            if (substring == null || StringsKt.isBlank(substring)) {
                createdDate = null;
            } else {
                createdDate = new Date(Long.parseLong(substring));
            }

            if (createdDate == null) {
                createdDate = new Date();
            }
        }
        // Both formats use the default locale so the saved date text follows the device's
        // language.
        SimpleDateFormat dateFmt = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        SimpleDateFormat timeFmt = new SimpleDateFormat("h:mm a", Locale.getDefault());
        String savedText = getString(R.string.saved_on_date_at_time, dateFmt.format(createdDate), timeFmt.format(createdDate));
        binding.tvRouteSavedDate.setText(savedText);

        // The speed is cast to int before formatting, so the label shows a whole number, such as
        // 1x for the starting speed.
        binding.btnSpeedMultiplier.setText(String.format(Locale.getDefault(), "%dx", (int) playbackSpeed));

        binding.btnMyLocation.setOnClickListener(new ButtonClickListener(this, 1));
        binding.btnSpeedMultiplier.setOnClickListener(new ButtonClickListener(this, 2));
        binding.btnPlayPause.setOnClickListener(new ButtonClickListener(this, 3));
        binding.btnMapType.setOnClickListener(new ButtonClickListener(this, 4));
        binding.btnStopReplay.setOnClickListener(new ButtonClickListener(this, 5));

        // Starts in the selected state to match cameraFollowEnabled being true.
        updateNavigateButton(true);

        // With a maximum of 1000, the seek bar gives playback a resolution of one thousandth;
        // updatePlayback writes playbackProgress * 1000.
        binding.seekPlayback.setMax(1000);
        binding.seekPlayback.setOnSeekBarChangeListener(new PlaybackSeekListener(this));

        AppContext.get();
        if (RouteRecordApp.isAdFree()) {
            binding.bannerAdView.hide();
        }
        // initTask waits for a delay chosen by AdHistory for this activity.
        handler.postDelayed(initTask, AdHistory.getDelay(this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the map fragment is not yet in the container, initTask is removed and posted again
        // to run now, so only one copy is queued.
        if (!isFinishing() && !isDestroyed()
                && getSupportFragmentManager().findFragmentById(R.id.mapFragmentContainer) == null) {
            handler.removeCallbacks(initTask);
            handler.post(initTask);
        }
        binding.bannerAdView.refreshVisibility();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The animator is paused rather than cancelled, so progressAnimator stays set and keeps
        // its current value.
        if (progressAnimator != null && progressAnimator.isRunning()) {
            if (progressAnimator != null) progressAnimator.pause();
            updatePlayIcon(false);
        }
    }

    @Override
    public final void onDestroy() {
        // All posted tasks are dropped first so none of them runs against a half-torn-down
        // activity.
        handler.removeCallbacksAndMessages(null);
        cancelPendingTask();
        cancelDelayedTask();
        cancelAnimation();
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
        if (binding != null) binding.bannerAdView.destroy();
        // Nulling the map makes the playback and camera methods return early if anything still
        // calls them.
        googleMap = null;
        super.onDestroy();
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map;
        // The stored map type is read as a Number; without one the map uses the normal type.
        Object mapType = v0.l(AnalyticsLogger.PREFS_NAME, "pref_map_type");
        map.setMapType(((Number) (mapType != null ? mapType : GoogleMap.MAP_TYPE_NORMAL)).intValue());
        map.setBuildingsEnabled(false);
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // Gets a callback whenever a camera move starts, whether from a gesture or from code.
        map.setOnCameraMoveStartedListener(new MultiDispatchCallback(this, 8));
        // Padding keeps the route clear of the top bar and bottom panel; any failure while reading
        // the sizes is printed and the map keeps its default padding.
        try {
            int bottomPadding = AppContext.get().getResources().getDimensionPixelSize(R.dimen.map_bottom_padding_play_route);
            int topPadding = AppContext.get().getResources().getDimensionPixelSize(R.dimen.map_top_padding);
            GoogleMap currentMap = googleMap;
            if (currentMap != null) {
                currentMap.setPadding(16, topPadding, 16, bottomPadding);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gets a callback once the map has finished loading, along with the map itself.
        map.setOnMapLoadedCallback(new MultiTaskWrapper(22, this, map));

        // Starts the load timeout only after the map exists.
        handler.postDelayed(timeoutTask, MAP_LOAD_TIMEOUT);
    }

    /**
     * Selected shows the filled icon with any tint removed; unselected swaps in the outline icon
     * and leaves the tint as it is.
     */
    public final void updateNavigateButton(boolean selected) {
        if (selected) {
            binding.btnMapType.setBackgroundResource(R.drawable.play_route_navigate_btn_bg);
            binding.ivNavigateIcon.setImageResource(R.drawable.ic_navigate_filled);
            binding.ivNavigateIcon.clearColorFilter();
        } else {
            binding.btnMapType.setBackgroundResource(R.drawable.map_control_btn_bg);
            binding.ivNavigateIcon.setImageResource(R.drawable.ic_navigate_unselected);
        }
    }

    public final void updatePlayIcon(boolean playing) {
        binding.ivPlayPauseIcon.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    // Fills the stats panel from the saved route: distance, duration and average speed, in
    // kilometres or miles as the distance_unit setting says.
    public final void refreshRouteUi() {
        // A missing distance counts as 0; dividing by 1609.344 or 1000 gives miles or km, so 5000
        // m shows as 5.0 km.
        Double storedMeters = route.getDistanceMeters();
        double distance = (storedMeters != null ? storedMeters : 0.0) / (isMiles ? 1609.344 : 1000.0);
        long seconds = route.durationMsValue() / 1000L;
        binding.tvPlayRouteDistance.setText(getString(isMiles ? R.string.play_route_distance_miles : R.string.play_route_distance_km, distance));
        // Splits seconds into hours, minutes and seconds, so 1800 s becomes 00:30:00.
        binding.tvPlayRouteDuration.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        // Distance per hour of duration, so 5.0 km over 1800 s gives 10.0 km/h; zero duration
        // shows 0 instead of dividing by zero.
        double speed = seconds > 0 ? distance / (seconds / 3600.0) : 0.0;
        binding.tvPlayRouteAvgSpeed.setText(getString(isMiles ? R.string.play_route_speed_mph : R.string.play_route_speed_kmh, speed));
    }

    /**
     * Needs a map and at least one point; it clears the old marker and polylines, rewinds all
     * playback and camera state, then swings the camera to the first point over 700 ms with
     * CameraCallback told when the move ends.
     */
    public final void startPlayback() {
        GoogleMap map = googleMap;
        if (map == null) return;

        LocationPointData first = (LocationPointData) CollectionUtils.firstOrNull(routePoints);
        if (first == null) return;

        cancelAnimation();

        // The marker is removed and nulled so updatePlayback creates a new one at the next
        // position.
        if (playbackMarker != null) playbackMarker.remove();
        playbackMarker = null;

        if (travelledPolyline != null) travelledPolyline.remove();
        if (segmentPolyline != null) segmentPolyline.remove();

        travelledPoints.clear();
        travelledPoints.add(new LatLng(first.latitude, first.longitude));

        travelledPolyline = map.addPolyline(createPolylineOptions());
        Polyline currentPolyline = travelledPolyline;
        if (currentPolyline != null) currentPolyline.setPoints(travelledPoints);
        segmentPolyline = map.addPolyline(createPolylineOptions());

        segmentIndex = 0;
        lastTravelledIndex = 0;
        playbackProgress = 0.0f;
        cameraTarget = null;
        // Faces the first segment's bearing, or north when there are no bearings.
        cameraBearing = segmentBearings.length == 0 ? 0.0f : (float) segmentBearings[0];
        // NaN makes the next follow update treat the bearing change as large and apply it.
        lastCameraBearing = Float.NaN;

        binding.seekPlayback.setProgress(0);
        updatePlayIcon(true);

        LatLng target = new LatLng(first.latitude, first.longitude);
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(target).zoom(zoomLevel).bearing(cameraBearing).tilt(50.0f).build()), 700, new CameraCallback(this));
    }

    /**
     * Recreates only the polylines that are null and does nothing without a map or a first point;
     * a new travelled line restarts from the first point with lastTravelledIndex at 0.
     */
    public final void ensurePolylines() {
        LocationPointData first;
        GoogleMap map = googleMap;
        if (map != null && (first = (LocationPointData) CollectionUtils.firstOrNull(routePoints)) != null) {
            if (travelledPolyline == null) {
                travelledPoints.clear();
                travelledPoints.add(new LatLng(first.latitude, first.longitude));
                travelledPolyline = map.addPolyline(createPolylineOptions());
                Polyline currentPolyline = travelledPolyline;
                if (currentPolyline != null) currentPolyline.setPoints(travelledPoints);
                lastTravelledIndex = 0;
            }
            if (segmentPolyline == null) {
                segmentPolyline = map.addPolyline(createPolylineOptions());
            }
        }
    }

    /**
     * Frames every route point; building bounds with no points, or framing before the map is laid
     * out, throws, and that is caught and printed.
     */
    public final void fitRouteBounds() {
        GoogleMap map = googleMap;
        if (map == null) return;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LocationPointData point : routePoints) {
            builder.include(new LatLng(point.latitude, point.longitude));
        }
        try {
            LatLngBounds bounds = builder.build();
            // Tilt and bearing are flattened first so the bounds are framed on a flat, north-up
            // map.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder(map.getCameraPosition()).tilt(0.0f).bearing(0.0f).build()));
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Jumps straight to the end with an instant update, then either frames the whole route now or,
     * when animate is true, posts delayedTask to run after 900 ms.
     */
    public final void resetPlayback(boolean animate) {
        cancelAnimation();
        playbackProgress = 1.0f;
        updatePlayback(1.0f, true, true);
        updatePlayIcon(false);
        if (!animate) {
            fitRouteBounds();
            return;
        }
        cancelDelayedTask();
        delayedTask = new PlaybackTask(this, 1);
        handler.postDelayed(delayedTask, 900L);
    }

    /**
     * Does nothing while an animator exists; a target of 0.999 or more skips the animation and
     * ends playback at once.
     */
    public final void animateTo(float fraction) {
        if (progressAnimator != null) return;
        updatesPaused = false;
        float target = MathUtils.clamp(fraction, 0.0f, 1.0f);
        if (target >= 0.999f) {
            resetPlayback(true);
            return;
        }
        // Full-route duration grows with route length, bounded by a length-dependent maximum
        double distanceMeters = routeLength;
        double baseDistanceMeters = 16.0;
        long baseDuration = (long) ((distanceMeters / baseDistanceMeters) * 1000.0);
        // Caps rise with length: up to 10 km, 50 km, 100 km, 150 km and 200 km the caps are 1, 3,
        // 5, 7 and 8 minutes, and anything longer gets 10 minutes.
        long maxDuration = distanceMeters <= 10000.0 ? 60000L : distanceMeters <= 50000.0 ? 180000L : distanceMeters <= 100000.0 ? 300000L : distanceMeters <= 150000.0 ? 420000L : distanceMeters <= 200000.0 ? 480000L : 600000L;
        baseDuration = MathUtils.clamp(baseDuration, 4000L, maxDuration);
        long duration = (long) (baseDuration / this.playbackSpeed);
        // Very high speeds cannot make a full run shorter than 400 ms.
        if (duration < 400) {
            duration = 400;
        }
        // Only the remaining share is played: starting at 0.25 of a 30000 ms run leaves 22500 ms;
        // the floor of 1 ms keeps the duration positive.
        long remaining = (long) ((1.0 - target) * duration);
        if (remaining < 1) {
            remaining = 1;
        }
        // Runs linearly from the target fraction to 1 so the marker moves at a steady speed along
        // the distance.
        ValueAnimator animator = ValueAnimator.ofFloat(target, 1.0f);
        animator.setDuration(remaining);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(this, 3));
        animator.addListener(new AnimationEndListener(this, 5));
        animator.start();
        progressAnimator = animator;
    }

    /**
     * ValueAnimator.cancel runs the cancel and end listeners synchronously, so they see
     * isCanceling true; the field is nulled afterwards so animateTo can start again.
     */
    public final void cancelAnimation() {
        isCanceling = true;
        ValueAnimator valueAnimator = progressAnimator;
        if (valueAnimator != null) valueAnimator.cancel();
        progressAnimator = null;
        isCanceling = false;
    }

    /**
     * Removes the task from the handler before dropping the reference, so a replaced task can no
     * longer run.
     */
    public final void cancelPendingTask() {
        PlaybackTask runnable = pendingTask;
        if (runnable != null) handler.removeCallbacks(runnable);
        pendingTask = null;
    }

    public final void cancelDelayedTask() {
        PlaybackTask runnable = delayedTask;
        if (runnable != null) handler.removeCallbacks(runnable);
        delayedTask = null;
    }

    /**
     * Needs at least two points and cumulative distances; the fraction is clamped to 0..1, turned
     * into metres along the route, and placed on a segment.
     */
    public final void updatePlayback(float fraction, boolean instant, boolean updateSeek) {
        ArrayList<LocationPointData> points = routePoints;
        if (points.size() < 2 || segmentDistances.length == 0) return;
        ensurePolylines();
        playbackProgress = MathUtils.clamp(fraction, 0.0f, 1.0f);
        double currentDist = playbackProgress * routeLength;
        // Walks from the first segment until the next cumulative distance reaches the target: with
        // distances {0, 100, 250, 400} and 200 m it stops at segment 1, between 100 and 250.
        segmentIndex = 0;
        while (true) {
            int index = segmentIndex;
            if (index >= points.size() - 2) break;
            double[] distances = segmentDistances;
            int nextIndex = index + 1;
            if (!(distances[nextIndex] < currentDist)) break;
            segmentIndex = nextIndex;
        }
        LocationPointData curr = (LocationPointData) points.get(segmentIndex);
        LocationPointData next = (LocationPointData) points.get(segmentIndex + 1);
        double prevDist = segmentDistances[segmentIndex];
        double nextDist = segmentDistances[segmentIndex + 1];
        // Share of the way through the segment, (200 - 100) / (250 - 100) = 0.67 in that example;
        // a zero-length segment gives 0 so nothing is divided by zero.
        float segmentProgress = nextDist > prevDist ? MathUtils.clamp((float) ((currentDist - prevDist) / (nextDist - prevDist)), 0.0f, 1.0f) : 0.0f;
        // The position is a straight blend of latitude and longitude, which is close enough for
        // the short gaps between recorded points.
        double lat = curr.latitude + ((next.latitude - curr.latitude) * segmentProgress);
        double lng = curr.longitude + ((next.longitude - curr.longitude) * segmentProgress);
        LatLng modelPos2 = new LatLng(lat, lng);
        playbackPosition = modelPos2;
        // Blends the bearings at both ends of the segment so the heading turns smoothly instead of
        // jumping at each point.
        float bearing = (float) interpolateBearing(segmentBearings[segmentIndex], segmentBearings[segmentIndex + 1], segmentProgress);
        Marker marker = playbackMarker;
        // The marker is created lazily with the cached icon and drawn above the polylines, which
        // sit at z-index 2; without a map it stays null.
        if (marker == null) {
            GoogleMap map = googleMap;
            if (map != null) {
                MarkerOptions markerOpts = new MarkerOptions().position(modelPos2);
                BitmapDescriptor descriptor = playbackIcon;
                if (descriptor == null) {
                    BitmapDescriptor icon = createIcon(R.drawable.ic_playback_dot, R.dimen.play_route_playback_marker_size);
                    playbackIcon = icon;
                    descriptor = icon;
                }
                playbackMarker = map.addMarker(markerOpts.icon(descriptor).anchor(0.5f, 0.5f).flat(false).zIndex(3.0f));
            } else {
                playbackMarker = null;
            }
        } else {
            marker.setPosition(modelPos2);
        }
        int endIdx = segmentIndex;
        // A backward seek, or a list never filled, rebuilds the travelled points from 0 to the
        // current segment start; the copy passed to setPoints keeps the polyline apart from later
        // edits to the list.
        if (lastTravelledIndex < 0 || lastTravelledIndex > endIdx) {
            travelledPoints.clear();
            for (int pointIndex = 0; pointIndex <= endIdx; pointIndex++) {
                travelledPoints.add(new LatLng(((LocationPointData) points.get(pointIndex)).latitude, ((LocationPointData) points.get(pointIndex)).longitude));
            }
            Polyline polyline = travelledPolyline;
            if (polyline != null) {
                polyline.setPoints(new ArrayList<>(travelledPoints));
            }
            lastTravelledIndex = endIdx;
        } else if (endIdx != lastTravelledIndex) {
            for (int j = ++lastTravelledIndex; j <= endIdx; j++) {
                travelledPoints.add(new LatLng(((LocationPointData) points.get(j)).latitude, ((LocationPointData) points.get(j)).longitude));
            }
            Polyline polyline = travelledPolyline;
            if (polyline != null) {
                polyline.setPoints(travelledPoints);
            }
            lastTravelledIndex = endIdx;
        }
        // The partial line from the current segment's start point to the marker fills the gap the
        // travelled line does not cover yet.
        Polyline currentSegment = segmentPolyline;
        if (currentSegment != null) {
            LatLng[] segmentEnds = new LatLng[2];
            segmentEnds[0] = new LatLng(curr.latitude, curr.longitude);
            segmentEnds[1] = modelPos2;
            currentSegment.setPoints(CollectionUtils.toList(segmentEnds));
        }
        // updateSeek is false when the update itself comes from the user, so the seek bar is not
        // written back while being dragged.
        if (updateSeek && !isUserSeeking) {
            binding.seekPlayback.setProgress((int) (playbackProgress * 1000.0f));
        }
        GoogleMap followMap = googleMap;
        if (followMap == null || !cameraFollowEnabled) return;

        // An instant update, or no earlier target, snaps the camera to the marker; otherwise
        // modelPos2 is reused to hold the old camera target.
        if (instant || (modelPos2 = cameraTarget) == null) {
            cameraTarget = playbackPosition;
            cameraBearing = bearing;
            lastCameraBearing = bearing;
        } else {
            // Ease the camera towards the marker instead of jumping
            cameraTarget = new LatLng(modelPos2.latitude + ((playbackPosition.latitude - modelPos2.latitude) * SMOOTH_ALPHA), modelPos2.longitude + ((playbackPosition.longitude - modelPos2.longitude) * SMOOTH_ALPHA));
            cameraBearing = (float) interpolateBearing(cameraBearing, bearing, CAMERA_BEARING_ALPHA);
        }
        LatLng center = cameraTarget != null ? cameraTarget : playbackPosition;
        float diff;
        // Finds the shortest angle between the eased and the last applied bearing; with no applied
        // bearing yet it uses 5, which passes the 4-degree threshold.
        if (Float.isNaN(lastCameraBearing)) {
            diff = 5.0f;
        } else {
            float delta = (cameraBearing - lastCameraBearing) % 360.0f;
            if (delta < -180.0f)
                delta += 360.0f;
            if (delta > 180.0f)
                delta -= 360.0f;
            diff = Math.abs(delta);
        }
        // Small bearing changes are ignored to keep the camera steady
        if (instant || diff >= MIN_BEARING_STEP) {
            lastCameraBearing = cameraBearing;
        }
        float appliedBearing = (instant || diff >= MIN_BEARING_STEP) ? cameraBearing : lastCameraBearing;
        // moveCamera is used rather than animateCamera because this runs once per playback frame.
        followMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(center).zoom(zoomLevel).bearing(appliedBearing).tilt(50.0f).build()));
    }

    public final PolylineOptions createPolylineOptions() {
        // Width 14 px, geodesic, with round joints (JointType.ROUND), drawn below the marker.
        PolylineOptions options = new PolylineOptions().width(14.0f).color(getColor(R.color.polylineColor)).geodesic(true).jointType(2).zIndex(2.0f);
        return options;
    }

    /**
     * Draws the drawable into a square bitmap sized by the dimension; a missing drawable leaves
     * the bitmap blank and transparent.
     */
    public final BitmapDescriptor createIcon(int drawableRes, int sizeRes) {
        int sizePx = getResources().getDimensionPixelSize(sizeRes);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable != null)
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (drawable != null)
            drawable.draw(canvas);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return descriptor;
    }

    /**
     * Scales the drawable to a fixed pin height while keeping its aspect ratio: a 24 x 36 drawable
     * at a 48 px height becomes 32 x 48; sizes under 1 are raised to 1, and a missing drawable
     * falls back to createIcon's square path.
     */
    public final BitmapDescriptor createPinIcon(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable == null)
            return createIcon(drawableRes, R.dimen.map_navigation_marker_size);
        int targetH = getResources().getDimensionPixelSize(R.dimen.play_route_pin_marker_height);
        int intrinsicW = drawable.getIntrinsicWidth();
        if (intrinsicW < 1)
            intrinsicW = 1;
        int intrinsicH = drawable.getIntrinsicHeight();
        if (intrinsicH < 1)
            intrinsicH = 1;
        int targetW = (int) ((float) targetH * intrinsicW / intrinsicH);
        if (targetW < 1)
            targetW = 1;
        Bitmap bitmap = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, targetW, targetH);
        drawable.draw(canvas);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return descriptor;
    }

    // Moves from one bearing towards another along the shorter arc
    public static double interpolateBearing(double from, double to, float alpha) {
        double diff = (to - from) % 360.0;
        if (diff < -180.0)
            diff += 360.0;
        if (diff > 180.0)
            diff -= 360.0;
        return (diff * alpha + from + 360.0) % 360.0;
    }

    /**
     * Removes the load timeout first, then either shows an interstitial and, when one is shown, a
     * progress dialog, or requests one to load; adShown is set in both of those cases.
     */
    public final void loadAds() {
        if (exitHandled || isFinishing() || isDestroyed()) return;
        exitHandled = true;
        handler.removeCallbacks(timeoutTask);
        AdCallback callback = new AdCallback(this, 23);
        boolean isInterstitialAdEnabled = FeatureFlags.interstitialEnabled;
        if (isInterstitialAdEnabled) {
            ai1 adsFormat = InterstitialAds.ADS_FORMAT;
            FragmentManager fragmentManager = getSupportFragmentManager();
            boolean shown = InterstitialAds.showAd(this, callback, fragmentManager);
            if (shown) {
                adShown = true;
                loadingDialog = MyProgressDialog.Companion.show(this, "", false, null);
            }
        } else {
            adShown = true;
            ai1 adsFormat = InterstitialAds.ADS_FORMAT;
            FragmentManager fragmentManager = getSupportFragmentManager();
            InterstitialAds.loadAd(this, callback, fragmentManager);
        }
        // Ad-free users get the banner hidden; otherwise a banner is requested only when none is
        // already showing.
        if (binding != null) {
            AppContext.get();
            if (RouteRecordApp.isAdFree()) {
                binding.bannerAdView.hide();
            } else if (!binding.bannerAdView.isAdShowing()) {
                binding.bannerAdView.loadAd("route_details_banner");
            }
        }
    }
}
