/*
 * Shows a saved route on a Google map and guides the user along it. onCreate binds the views,
 * reads the route from the "route" intent extra, starts FollowRouteLocationService with that route
 * when its uuid is non-empty, fills the header and wires the buttons, then posts mapSetupRunnable
 * after a delay. onMapReady configures the map and arms a 10-second mapTimeoutRunnable.
 * loadMapAndBanner, which runs at most once, disarms that timeout and then either goes through the
 * interstitial ad flow or loads the route straight away. While resumed, the activity sits in
 * FollowRouteLocationService.activeActivity, and its NavigationListener callbacks update the
 * guidance texts, the polylines and announceJob, which holds at most one running announcement.
 */
package com.ralvedor.activities;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.v0;
import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.ads.BannerAdContainer;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.service.FollowRouteLocationService;
import com.rayo.routerecorder.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import unnamed.ActivityFollowRouteBinding;
import unnamed.AdHistory;
import unnamed.AppContext;
import unnamed.AppLocale;
import unnamed.AnalyticsLogger;
import unnamed.BackPressCallback;
import com.ralvedor.baseClasses.BaseActivity;
import com.ralvedor.customViews.MyProgressDialog;
import unnamed.FeatureFlags;
import unnamed.FollowRouteClickListener;
import unnamed.FollowRouteGuidanceJob;
import unnamed.FollowRouteMapJob;
import unnamed.FollowRouteRunnable;
import unnamed.GuidanceUpdate;
import unnamed.InterstitialAds;
import unnamed.LocationPointData;
import unnamed.MapEventListener;
import unnamed.ViewUtils2;
import unnamed.NavigationListener;
import unnamed.NavigationState;
import unnamed.PermissionCallback;
import unnamed.RouteRepository;
import unnamed.ToolbarBinding;
import unnamed.TurnEvent;
import unnamed.TurnType;

public final class FollowRouteActivity extends BaseActivity implements OnMapReadyCallback, NavigationListener {
    public static final int DEFAULT_ZERO;
    /**
     * Set to true by the first call to loadMapAndBanner, so later calls return at once.
     */
    public boolean locationRequestSent;
    /**
     * Progress dialog shown while an interstitial ad is up; onDestroy dismisses it and clears this
     * field.
     */
    public MyProgressDialog dialog;
    public ActivityFollowRouteBinding binding;
    public RouteRepository viewModel;
    /**
     * Not null once onCreate has read the intent; an empty uuid means there is no route to follow
     * or load.
     */
    public LocationRoute route;
    public GoogleMap map;
    public boolean useMiles;
    public boolean routeActive;
    /**
     * Set when the navigation state reaches ordinal 3 (arrival).
     */
    public boolean arrived;
    /**
     * Set on the off-route state and cleared on the next following state, so "back on route" is
     * shown only after an off-route stretch.
     */
    public boolean offRoute;
    /**
     * Traversed part of the route; onProgress creates it on its first usable update.
     */
    public Polyline completedPolyline;
    /**
     * Untraversed part of the route; onProgress only moves its points and never creates it, so it
     * must already exist for updates to show.
     */
    public Polyline upcomingPolyline;
    /**
     * Removed and set to null when the state becomes following or arrived.
     */
    public Polyline guidancePolyline;
    public Marker positionMarker;
    public BitmapDescriptor markerIcon;
    /**
     * Cancelled and dropped in onPause so no marker animation runs while the activity is in the
     * background.
     */
    public ValueAnimator markerAnimator;
    public LatLng lastLocation;
    public float bearing;
    /**
     * At most one announcement coroutine at a time; each new launch is preceded by
     * cancelAnnouncement.
     */
    public Job announceJob;
    /**
     * onProgress needs at least two points here before it touches the polylines.
     */
    public final ArrayList<LocationPointData> routePoints = new ArrayList<>();
    /**
     * Holds the state from the latest onStateChanged call, starting at HEADING_TO_START before any
     * update arrives.
     */
    public NavigationState guidanceState = NavigationState.HEADING_TO_START;
    public boolean autoFollow = true;
    /**
     * Main-looper handler used for both runnables below; onDestroy removes everything still queued
     * on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FollowRouteRunnable mapSetupRunnable = new FollowRouteRunnable(this, 2);
    public final FollowRouteRunnable mapTimeoutRunnable = new FollowRouteRunnable(this, 4);

    static {
        DEFAULT_ZERO = 0;
    }

    /**
     * The lookup result falls back to FALSE when it is null, then is cast to Boolean; that one
     * flag selects the icon, the tint colour and the button's content description together.
     */
    public final void updateMuteIcon() {
        Object obj = Boolean.FALSE;
        Object stored = v0.l(AnalyticsLogger.PREFS_NAME, "pref_guidance_voice_muted");
        if (stored == null) {
            stored = obj;
        }
        boolean muted = (Boolean) stored;
        ((ImageView) binding.muteIcon).setImageResource(muted ? R.drawable.ic_speaker_muted : R.drawable.ic_speaker_on);
        ((ImageView) binding.muteIcon).setColorFilter(getColor(muted ? R.color.savedRouteDateTextColor : R.color.polylineColor));
        ((FrameLayout) binding.muteVoiceButton).setContentDescription(getString(muted ? R.string.guidance_unmute : R.string.guidance_mute));
    }

    /**
     * true sets the filled icon and clears any tint; false swaps only the background and icon, so
     * a tint set elsewhere stays in place.
     */
    public final void updateNavigateButton(boolean active) {
        if (active) {
            ((FrameLayout) binding.myLocationButton).setBackgroundResource(R.drawable.play_route_navigate_btn_bg);
            ((ImageView) binding.navigateIcon).setImageResource(R.drawable.ic_navigate_filled);
            ((ImageView) binding.navigateIcon).clearColorFilter();
        } else {
            ((FrameLayout) binding.myLocationButton).setBackgroundResource(R.drawable.map_control_btn_bg);
            ((ImageView) binding.navigateIcon).setImageResource(R.drawable.ic_navigate_unselected);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context goes through AppLocale.wrap before the activity receives it, so
        // resources looked up later come from the wrapped context.
        super.attachBaseContext(new ContextWrapper(newBase != null ? AppLocale.wrap(newBase) : null));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge must be enabled before super.onCreate; the insets are then applied by hand
        // through the padding and margin helpers below.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_follow_route, null, false);
        // bindViews throws if any required view is missing, so binding is fully populated past
        // this point.
        binding = bindViews(view);
        if (binding == null) {
            return;
        }
        setContentView(view);

        ViewUtils2.applyDefaultPadding((View) binding.statusBarScrim);
        ViewUtils2.applyPadding(14, (ConstraintLayout) ((ToolbarBinding) binding.topToolbar).root);
        ViewUtils2.applyTopMargin((FrameLayout) binding.myLocationButton);

        // The margins go to the banner when a banner ad may show, otherwise to the route panel
        AppContext.get();
        // This works out to not ad-free and (bannerAdEnabled or bannerAdFallbackEnabled). For
        // example, an app that is not ad-free, with the banner flag off and the fallback flag on,
        // gives true.
        boolean marginsOnBanner = false;
        if (!RouteRecordApp.isAdFree()) {
            AppContext.get();
            if (!RouteRecordApp.isAdFree() && FeatureFlags.bannerAdEnabled) {
                marginsOnBanner = true;
            } else {
                AppContext.get();
                marginsOnBanner = !RouteRecordApp.isAdFree() && FeatureFlags.bannerAdFallbackEnabled;
            }
        }
        if (marginsOnBanner) {
            ViewUtils2.applyMargins(13, (BannerAdContainer) binding.bannerAdView);
        } else {
            ViewUtils2.applyMargins(13, (ConstraintLayout) binding.followRoutePanel);
        }

        // Taken from the activity's own ViewModelStore, so the same RouteRepository instance is
        // returned across configuration changes.
        viewModel = new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(),
                getDefaultViewModelCreationExtras()).get(RouteRepository.class);

        // Only the exact stored value "Miles" selects miles; the empty default or any other value
        // means kilometres in formatDistance.
        useMiles = AnalyticsLogger.getPref("", "distance_unit").equals("Miles");

        // API 33 and later use the type-checked IntentCompat getter; older versions use the
        // untyped getter and a cast.
        route = Build.VERSION.SDK_INT >= 33
                ? IntentCompat.getParcelableExtra(getIntent(), "route", LocationRoute.class)
                : (LocationRoute) getIntent().getParcelableExtra("route");
        // A missing extra becomes a route with an empty uuid, which skips the service start below
        // and makes loadRouteOnMap just hide the progress bar.
        if (route == null) route = new LocationRoute("");

        if (route.getLocationRouteUuid().length() > 0) {
            Intent intent = new Intent(this, FollowRouteLocationService.class);
            intent.putExtra("route", route);
            try {
                // On API 26 and later the service must be started as a foreground service; older
                // versions use a plain startService.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(this, intent);
                } else {
                    startService(intent);
                }
            } catch (Exception e) {
                Log.e("FollowRouteLocationService", "start: failed to start foreground service", e);
                Toast.makeText(this, R.string.follow_route_start_failed, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        // INVISIBLE rather than GONE hides these toolbar parts while keeping their space in the
        // layout.
        ToolbarBinding toolbar = (ToolbarBinding) binding.topToolbar;
        ((TextView) toolbar.tvSubtitle).setVisibility(View.INVISIBLE);
        ((View) toolbar.divider).setVisibility(View.INVISIBLE);
        ((MaterialCardView) toolbar.cardDistance).setVisibility(View.INVISIBLE);
        ((MaterialCardView) toolbar.cardDuration).setVisibility(View.INVISIBLE);

        ((MaterialCardView) toolbar.btnBack).setOnClickListener(new FollowRouteClickListener(this, 0));

        ((TextView) binding.routeTitle).setText(route.getRouteName());

        // When the route has no creation date, the uuid minus its first six characters is parsed
        // as epoch milliseconds. For example, a uuid "xxxxxx42" gives "42", which is 42 ms. A
        // blank remainder gives null, and then the current time is shown.
        Date dateToFormat = route.createdAtDate();
        if (dateToFormat == null) {
            String str = route.getLocationRouteUuid();
            str.getClass();
            str = StringsKt.drop(str, 6);
            Date date;
            if (StringsKt.isBlank(str)) {
                date = null;
            } else {
                date = new Date(Long.parseLong(str));
            }
            dateToFormat = date != null ? date : new Date();
        }
        // The date and the time are formatted separately from the same Date and placed into one
        // localised string.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        Object formattedDate = simpleDateFormat.format(dateToFormat);
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.getDefault());
        Object formattedTime = simpleDateFormat2.format(dateToFormat);
        ((TextView) binding.routeSavedDate).setText(getString(R.string.saved_on_date_at_time, formattedDate, formattedTime));

        ((FrameLayout) binding.myLocationButton).setOnClickListener(new FollowRouteClickListener(this, 1));
        ((FrameLayout) binding.mapTypeButton).setOnClickListener(new FollowRouteClickListener(this, 2));
        ((FrameLayout) binding.muteVoiceButton).setOnClickListener(new FollowRouteClickListener(this, 3));

        // Sets the initial mute-button state from the stored flag; the mute click listener relies
        // on the same method to refresh it.
        updateMuteIcon();
        ((LinearLayout) binding.stopFollowingButton).setOnClickListener(new FollowRouteClickListener(this, 4));
        // The navigate button starts in its active look, matching autoFollow's initial value of
        // true.
        updateNavigateButton(true);

        ((MaterialCardView) binding.followRouteNoteCard).setVisibility(((Boolean) AnalyticsLogger.getPref(Boolean.FALSE, "pref_follow_route_note_shown")).booleanValue() ? View.GONE : View.VISIBLE);
        // The note card's visibility is read before the flag is written as true, so the card shows
        // only on the first open, whether or not the user dismisses it.
        Boolean bool = Boolean.TRUE;
        AnalyticsLogger.putPref(bool, "pref_follow_route_note_shown");
        ((ImageView) binding.dismissNoteButton).setOnClickListener(new FollowRouteClickListener(this, 5));
        ((FrameLayout) binding.routeInfoButton).setOnClickListener(new FollowRouteClickListener(this, 6));
        // Registered with this activity as lifecycle owner, so the back-press callback is active
        // only while the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
        AppContext.get();
        if (RouteRecordApp.isAdFree()) {
            ((BannerAdContainer) binding.bannerAdView).hide();
        }

        // The map is set up after a delay from AdHistory.getDelay; onResume may replace this
        // pending post with an immediate one.
        handler.postDelayed(mapSetupRunnable, AdHistory.getDelay(this));
    }

    /** Looks up the layout's views; fails with the id of the first required view that is missing. */
    private static ActivityFollowRouteBinding bindViews(View view) {
        // id is updated before each lookup, so when the labelled block is left early it still
        // holds the id of the view that was not found.
        int id;
        found: {
            id = R.id.bannerAdView;
            BannerAdContainer bannerAdView = (BannerAdContainer) ViewBindings.findChildViewById(view, id);
            if (bannerAdView == null) break found;
            id = R.id.btnDismissFollowRouteNote;
            ImageView dismissNoteButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (dismissNoteButton == null) break found;
            id = R.id.btnFollowRouteInfo;
            FrameLayout routeInfoButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (routeInfoButton == null) break found;
            id = R.id.btnMapType;
            FrameLayout mapTypeButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (mapTypeButton == null) break found;
            id = R.id.btnMuteVoice;
            FrameLayout muteVoiceButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (muteVoiceButton == null) break found;
            id = R.id.btnMyLocation;
            FrameLayout myLocationButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (myLocationButton == null) break found;
            id = R.id.btnStopFollowing;
            LinearLayout stopFollowingButton = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (stopFollowingButton == null) break found;
            id = R.id.cardFollowRouteNote;
            MaterialCardView followRouteNoteCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (followRouteNoteCard == null) break found;
            // flRouteBookmark and guidanceHud only have to exist; neither is kept in the binding.
            id = R.id.flRouteBookmark;
            if ((FrameLayout) ViewBindings.findChildViewById(view, id) == null) break found;
            id = R.id.followRoutePanel;
            ConstraintLayout followRoutePanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (followRoutePanel == null) break found;
            id = R.id.guidanceHud;
            if ((MaterialCardView) ViewBindings.findChildViewById(view, id) == null) break found;
            id = R.id.ivMuteIcon;
            ImageView muteIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (muteIcon == null) break found;
            id = R.id.ivNavigateIcon;
            ImageView navigateIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (navigateIcon == null) break found;
            id = R.id.mapFragmentContainer;
            FragmentContainerView mapFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(view, id);
            if (mapFragmentContainer == null) break found;
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break found;
            id = R.id.statusBarScrim;
            View statusBarScrim = ViewBindings.findChildViewById(view, id);
            if (statusBarScrim == null) break found;
            id = R.id.topToolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) break found;
            // The toolbar is an included layout, so it gets its own binding instead of a single
            // view.
            ToolbarBinding topToolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.tvGuidanceRemaining;
            TextView guidanceRemaining = (TextView) ViewBindings.findChildViewById(view, id);
            if (guidanceRemaining == null) break found;
            id = R.id.tvGuidanceStatus;
            TextView guidanceStatus = (TextView) ViewBindings.findChildViewById(view, id);
            if (guidanceStatus == null) break found;
            id = R.id.tvRouteSavedDate;
            TextView routeSavedDate = (TextView) ViewBindings.findChildViewById(view, id);
            if (routeSavedDate == null) break found;
            id = R.id.tvRouteTitle;
            TextView routeTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (routeTitle == null) break found;
            return new ActivityFollowRouteBinding((ConstraintLayout) view, bannerAdView, dismissNoteButton,
                    routeInfoButton, mapTypeButton, muteVoiceButton, myLocationButton, stopFollowingButton,
                    followRouteNoteCard, followRoutePanel, muteIcon, navigateIcon, mapFragmentContainer,
                    progressBar, statusBarScrim, topToolbar, guidanceRemaining, guidanceStatus, routeSavedDate,
                    routeTitle);
        }
        // Reached only through a break out of the labelled block; the exception message carries
        // the resource name of the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Removes every pending runnable, including both map runnables, so none of them runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        Dialog current = dialog;
        if (current != null) {
            current.dismiss();
        }
        dialog = null;
        if (binding != null) {
            ((BannerAdContainer) binding.bannerAdView).destroy();
        }
        // Drops the map reference so callbacks that check for null skip drawing.
        map = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears the slot that onResume fills, so a paused activity is not left registered there.
        FollowRouteLocationService.activeActivity = null;
        ValueAnimator animator = markerAnimator;
        if (animator != null) {
            animator.cancel();
        }
        markerAnimator = null;
        // The screen may sleep again while paused; onResume sets the flag back.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        cancelAnnouncement();
    }

    @Override
    public final void onResume() {
        Runnable runnable;
        super.onResume();
        // The map setup is re-posted only when the activity is still alive and no map fragment has
        // been attached yet. removeCallbacks first ensures a single pending copy, which now runs
        // immediately instead of after the onCreate delay.
        if (!isFinishing() && !isDestroyed() && getSupportFragmentManager().findFragmentById(R.id.mapFragmentContainer) == null) {
            runnable = mapSetupRunnable;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
        FollowRouteLocationService.activeActivity = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ((BannerAdContainer) binding.bannerAdView).refreshVisibility();
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // getClass() throws on a null map, so it works as a non-null check.
        googleMap.getClass();
        this.map = googleMap;
        // When the lookup returns null, the map type falls back to 1, the Maps SDK normal map
        // type.
        Object obj = 1;
        Object map_type = v0.l(AnalyticsLogger.PREFS_NAME, "pref_map_type");
        googleMap.setMapType(((Number) (map_type != null ? map_type : obj)).intValue());

        googleMap.setBuildingsEnabled(false);

        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        googleMap.setOnCameraMoveStartedListener(new MapEventListener(this));

        ((ConstraintLayout) binding.followRoutePanel).post(new FollowRouteRunnable(this, 0));

        googleMap.setOnMapLoadedCallback(new MapEventListener(this));

        // Ten-second fallback; loadMapAndBanner removes it when it runs first.
        handler.postDelayed(mapTimeoutRunnable, 10000L);
    }

    /**
     * A route with an empty uuid has nothing to draw, so only the loading indicator is hidden;
     * otherwise FollowRouteMapJob does the loading in the background.
     */
    public final void loadRouteOnMap(GoogleMap googleMap) {
        String str = route.getLocationRouteUuid();
        if (str.length() == 0) {
            ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
            return;
        }
        FollowRouteMapJob.launch(this, googleMap);
    }

    @Override
    public final void onTurn(TurnEvent event) {
        boolean sharp = event.sharp;
        TurnType turnType = event.type;
        int textRes;
        switch (turnType) {
            case LEFT:
                textRes = sharp ? R.string.turn_left_sharp : R.string.turn_left;
                break;
            case RIGHT:
                textRes = sharp ? R.string.turn_right_sharp : R.string.turn_right;
                break;
            default:
                textRes = R.string.turn_right;
                break;
        }
        String type = getString(textRes);
        type.getClass();
        // The turn text replaces the status, and any running announcement is cancelled before the
        // turn announcement (job mode 2) is launched in the lifecycle scope, so it ends with the
        // activity.
        setGuidanceStatus(R.color.polylineColor, type);
        cancelAnnouncement();
        announceJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new FollowRouteGuidanceJob(this, null, 2));
    }

    @Override
    public final void onProgress(GuidanceUpdate update) {
        // The remaining distance is shown even when the polylines cannot be updated.
        setGuidanceRemaining(getString(R.string.guidance_remaining_format, formatDistance(update.distanceMeters)));

        int segment = update.segmentIndex;
        ArrayList points = this.routePoints;
        // Polylines are updated only when the map exists, there are at least two points and
        // segmentIndex is inside the list.
        if (points.size() < 2) return;
        GoogleMap googleMap = this.map;
        if (googleMap == null || points.size() < 2) {
            return;
        }
        if (segment >= points.size()) {
            return;
        }

        // The route is split at the live position. For five points P0 to P4 with segment 2,
        // traversed is P0, P1, P2, position and remaining is position, P3, P4. Both lines share
        // the position, so they meet without a gap.
        LatLng position = update.position;
        ArrayList traversed = new ArrayList(segment + 2);
        int i = 0;
        // A negative segment skips this loop, leaving traversed with just the position.
        if (0 <= segment) {
            while (true) {
                LatLng latLng = new LatLng(((LocationPointData) points.get(i)).latitude, ((LocationPointData) points.get(i)).longitude);
                traversed.add(latLng);
                if (i == segment) {
                    break;
                } else {
                    i++;
                }
            }
        }
        traversed.add(position);

        ArrayList remaining = new ArrayList(points.size() - segment + 1);
        remaining.add(position);
        int size = points.size();
        int i2 = segment + 1;
        // When segment is the last index, no points follow, and remaining is just the position.
        if (i2 < size) {
            while (true) {
                LatLng latLng2 = new LatLng(((LocationPointData) points.get(i2)).latitude, ((LocationPointData) points.get(i2)).longitude);
                remaining.add(latLng2);
                if (i2 != size - 1) {
                    i2++;
                } else {
                    break;
                }
            }
        }

        Polyline polyline = this.completedPolyline;
        if (polyline == null) {
            // Created on the first usable update: 8 px wide, geodesic, joint type 2 (round joins),
            // and drawn above lines with a lower z-index.
            completedPolyline = googleMap.addPolyline(new PolylineOptions().width(8f).color(getColor(R.color.polylineRemainingColor)).geodesic(true).jointType(2).zIndex(1f));
            polyline = completedPolyline;
        }
        if (polyline != null) {
            polyline.setPoints(traversed);
        }

        Polyline onLine = upcomingPolyline;
        if (onLine != null) {
            onLine.setPoints(remaining);
        }
    }

    @Override
    public final void onDistanceUpdate(double distToDestMeters) {
        // Uses the same formatting as onProgress, so both updates show the same units.
        setGuidanceRemaining(getString(R.string.guidance_remaining_format, formatDistance(distToDestMeters)));
    }

    @Override
    public final void onStateChanged(NavigationState state) {
        // The state is stored before the switch, so guidanceState is updated even if a branch
        // returns early.
        guidanceState = state;
        switch (state.ordinal()) {
            // Ordinals 0 to 3 select heading to start, following, off route and arrived; any other
            // ordinal throws.
            case 0:
                String string = getString(R.string.heading_to_start);
                string.getClass();
                setGuidanceStatus(R.color.commonTextColor, string);
                return;
            case 1:
                // Entering the following state drops guidancePolyline. The "back on route" text
                // and announcement (job mode 1) appear only when offRoute was set, and offRoute is
                // cleared first so they happen once per recovery.
                cancelAnnouncement();
                Polyline polyline = guidancePolyline;
                if (polyline != null) {
                    polyline.remove();
                }
                guidancePolyline = null;
                if (offRoute) {
                    offRoute = false;
                    String string2 = getString(R.string.back_on_route);
                    string2.getClass();
                    setGuidanceStatus(R.color.arrivedBannerBg, string2);
                    announceJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new FollowRouteGuidanceJob(this, null, 1));
                } else {
                    String string3 = getString(R.string.guidance_follow_route);
                    string3.getClass();
                    setGuidanceStatus(R.color.commonTextColor, string3);
                }
                return;
            case 2:
                cancelAnnouncement();
                // Only the flag and the status change here; the polylines stay as they are until
                // the next state.
                offRoute = true;
                String string4 = getString(R.string.off_route_warning);
                string4.getClass();
                setGuidanceStatus(R.color.offRouteBannerBg, string4);
                return;
            case 3:
                // Arrival hides the remaining-distance text, leaves the service slot and lets the
                // screen sleep; onResume sets the slot and the screen flag again.
                arrived = true;
                cancelAnnouncement();
                Polyline polyline2 = guidancePolyline;
                if (polyline2 != null) {
                    polyline2.remove();
                }
                guidancePolyline = null;
                String string5 = getString(R.string.arrived_at_destination);
                string5.getClass();
                setGuidanceStatus(R.color.arrivedBannerBg, string5);
                setGuidanceRemaining(null);
                FollowRouteLocationService.activeActivity = null;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * colorRes is a colour resource id, resolved through getColor.
     */
    public final void setGuidanceStatus(int colorRes, String text) {
        ((TextView) binding.guidanceStatus).setText(text);
        ((TextView) binding.guidanceStatus).setTextColor(getColor(colorRes));
    }

    /**
     * Can be called when no job is running; announceJob is always null afterwards.
     */
    public final void cancelAnnouncement() {
        Job cancellableJob = announceJob;
        if (cancellableJob != null) {
            cancellableJob.cancel(null);
        }
        announceJob = null;
    }

    /**
     * null both clears the text and hides the view; any non-null text makes it visible.
     */
    public final void setGuidanceRemaining(String text) {
        ((TextView) binding.guidanceRemaining).setText(text);
        ((TextView) binding.guidanceRemaining).setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    /**
     * A negative or NaN distance is clamped to 0, because !(f >= 0) is true for NaN as well. For
     * example, 2500 m gives "2.50" plus the km unit, or 2500 / 1609.34 = "1.55" plus the mile
     * unit. Locale.ENGLISH keeps the dot as the decimal separator.
     */
    public final String formatDistance(double distanceMeters) {
        float f = (float) distanceMeters;
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        float unit = useMiles ? 1609.34f : 1000f;
        float value = f / unit;
        Locale locale = Locale.ENGLISH;
        Object[] args = new Object[]{Float.valueOf(value)};
        String formatted = String.format(locale, "%.2f", Arrays.copyOf(args, 1));
        return formatted + " " + (getString(useMiles ? R.string.distance_unit_mile : R.string.distance_unit_km));
    }

    /**
     * Draws the drawable stretched over a square bitmap whose side comes from the dimension
     * resource; if the drawable cannot be loaded, the bitmap stays transparent.
     */
    public final BitmapDescriptor createMarkerDescriptor(int drawableRes, int sizeDimenRes) {
        int sizePx = getResources().getDimensionPixelSize(sizeDimenRes);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        if (drawable != null) {
            drawable.draw(canvas);
        }
        BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
        fromBitmap.getClass();
        return fromBitmap;
    }

    /** Draws the drawable at the pin marker height, keeping its aspect ratio. */
    public final BitmapDescriptor createPinMarker(int drawableRes) {
        // If the drawable cannot be loaded, this falls back to the square navigation-marker size.
        Drawable drawable = ContextCompat.getDrawable(this, drawableRes);
        if (drawable == null) {
            return createMarkerDescriptor(drawableRes, R.dimen.map_navigation_marker_size);
        }
        int height = getResources().getDimensionPixelSize(R.dimen.play_route_pin_marker_height);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        // Intrinsic sizes below 1 (for example -1 for drawables with no size) are raised to 1,
        // which avoids division by zero. For example, height 96 with a 24 by 32 drawable gives a
        // width of 96 × 24 / 32 = 72.
        if (intrinsicWidth < 1) {
            intrinsicWidth = 1;
        }
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicHeight < 1) {
            intrinsicHeight = 1;
        }
        int width = (int) (((float) height) * intrinsicWidth / intrinsicHeight);
        if (width < 1) {
            width = 1;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        BitmapDescriptor fromBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
        fromBitmap.getClass();
        return fromBitmap;
    }

    public final void loadMapAndBanner() {
        // Set before any work, so a re-entrant or repeated call after this point returns at the
        // guard.
        if (locationRequestSent || isFinishing() || isDestroyed()) return;
        locationRequestSent = true;
        handler.removeCallbacks(mapTimeoutRunnable);
        // The same callback (code 12) is handed to the ad call in both branches.
        PermissionCallback permissionCheck = new PermissionCallback(this, 12);
        if (FeatureFlags.adBeforeRouteEnabled) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // When the ad is shown, a progress dialog covers the wait and the route is not loaded
            // here. When it is not shown, the route loads immediately, but only if the map is
            // already ready.
            if (InterstitialAds.showAd(this, permissionCheck, supportFragmentManager)) {
                dialog = MyProgressDialog.Companion.show(this, "", false, null);
            } else if (map != null) {
                loadRouteOnMap(map);
            }
        } else {
            // With the flag off, the ad is only loaded and the route is not loaded from this
            // method.
            InterstitialAds.loadAd(this, permissionCheck, getSupportFragmentManager());
        }
        if (binding != null) {
            AppContext.get();
            // Ad-free users get the banner hidden; otherwise a banner for the
            // "route_details_banner" placement is requested only when none is showing yet.
            if (RouteRecordApp.isAdFree()) {
                ((BannerAdContainer) binding.bannerAdView).hide();
            } else if (!((BannerAdContainer) binding.bannerAdView).isAdShowing()) {
                ((BannerAdContainer) binding.bannerAdView).loadAd("route_details_banner");
            }
        }
    }

}
