/*
 * Displays one recorded route on a Google map with its title, saved date, stop markers, export and
 * premium purchase controls, and can take a share snapshot of the map. onCreate must run first: it
 * builds the view binding, reads the route from the intent, wires the buttons, the stop manager,
 * fragment results and billing, and queues map initialisation on mainHandler. onMapReady then
 * configures the map, shares it with the stop manager and posts a 10-second timeout, which
 * runStartupPrompts cancels when it runs its once-only prompts. The snapshot helpers share
 * pendingSnapshot and a per-request SnapshotState, and restoreMapOverlays resets the pins, stop
 * markers, location layer and overlay. Every delayed task runs on mainHandler, which onDestroy
 * clears in one call.
 */
package com.ralvedor.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.ads.BannerAdContainer;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.MapPrefs;
import unnamed.SuspendStepper;
import unnamed.PremiumAction;
import unnamed.RouteProvider;
import unnamed.BillingLifecycle;
import unnamed.PlacementBannerBinding;
import unnamed.ObserverAdapter;
import androidx.lifecycle.MutableLiveData;
import unnamed.RouteViewModel;
import unnamed.ClickDebouncer;
import unnamed.MultiTaskWrapper;
import unnamed.SignOutCompleteListener;
import unnamed.SnapshotTimeoutTask;
import unnamed.ActivityObserver;
import unnamed.MarkerInfoClose;
import unnamed.ActivityTask;
import unnamed.MarkerSelectionState;
import unnamed.LocationListener;
import unnamed.ActivityRouteBinding;
import unnamed.FunctionAdapter;
import unnamed.SnapshotState;
import unnamed.LaunchBlock;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import unnamed.ClickCallbackOnTurnOn;
import unnamed.AppContext;
import unnamed.AdHistory;
import unnamed.AppLocale;
import unnamed.AppFlags;
import unnamed.RouteShareSnapshotCallback;
import unnamed.ToolbarBinding;
import unnamed.NavigationRequest;
import unnamed.NavigationHost;
import unnamed.DismissListener;
import unnamed.RouteScreenClickListener;
import unnamed.PickModeCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.RouteStopsClickListener;
import androidx.lifecycle.LifecycleCoroutineScope;
import unnamed.ActivityRegistry;
import unnamed.RouteMapClickListener;
import unnamed.ActivityCallback;
import unnamed.RenameCallback;
import unnamed.InitListener;
import unnamed.PurchaseListener;
import unnamed.RouteStopManager;
import unnamed.PrefsStore;
import unnamed.StopDeselectAction;
import unnamed.PlayServicesChecker;
import unnamed.AdConfig;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import unnamed.ExportSheetFragment;
import unnamed.AppRater;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import unnamed.ExportAction;
import com.android.billingclient.api.ProductDetails;
import unnamed.EdgeToEdgeUtils;
import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.IntentCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;
import com.ralvedor.baseClasses.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import unnamed.MarkerSelectionClick;
import unnamed.InterstitialAds;

/**
 * Implements the map-ready, init, location, premium and restore callbacks, so the map fragment,
 * billing layer and location source call straight into this activity. Those callbacks write into
 * the shared fields below. Most methods assume onCreate has already set binding, routeViewModel
 * and stopsController, and they throw through Intrinsics.throwUninitializedPropertyAccessException when one of these is still
 * null.
 */
public final class ShowRouteActivity extends BaseActivity
        implements OnMapReadyCallback, InitListener, LocationListener, NavigationHost, PurchaseListener {

    private static final String TAG = "com.ralvedor.activities.ShowRouteActivity";

    /**
     * One main-looper handler carries every delayed task in this activity: the map init retry, the
     * 10-second map timeout and the 4-second snapshot timeout all post here. Because nothing else
     * is used, onDestroy can drop all of them with a single removeCallbacksAndMessages(null).
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted from onCreate after TaskUtils.getAutoHideDelay. onResume posts it again immediately
     * whenever no fragment is attached to mapFragmentContainer, and it removes any queued copy
     * first, so at most one instance waits in mainHandler.
     */
    public final ActivityTask mapInitRetryTask = new ActivityTask(this, 0);
    /**
     * Posted 10 seconds after onMapReady on both the offline and the online branch.
     * runStartupPrompts removes it, so it can only fire while the startup prompts have not yet
     * run.
     */
    public final ActivityTask mapTimeoutTask = new ActivityTask(this, 1);
    
    /**
     * Latch set by runStartupPrompts. Once it is true, later calls return at once and
     * onInitSuccess starts refreshing the banner, so the startup prompts run at most once per
     * activity instance.
     */
    public boolean initialized;
    public final ActivityCallback activityCallback = new ActivityCallback(this);
    /** Written for the build: takes the name given in the rename dialog (RouteScreenClickListener 1). */
    public final RenameCallback renameCallback = new RenameCallback(this);

    /**
     * Taken from the application in onCreate. Price loading and onPurchaseChecked treat a null
     * manager as nothing to do, while the premium and restore coroutines are built with whatever
     * value it holds.
     */
    public BillingLifecycle billingManager;
    /**
     * Set in onCreate from the intent extra, or to an empty LocationRoute when the extra is
     * missing. It is therefore non-null after onCreate, and the toolbar title, header title and
     * saved-date text all come from it.
     */
    public LocationRoute route;
    public RouteViewModel routeViewModel;
    public ActivityRouteBinding binding;
    public Dialog loadingDialog;
    public GoogleMap map;
    /**
     * Last fix from onLocation, stored as a LatLng. It stays null until the first update
     * arrives, and it is kept even when the map is not ready yet.
     */
    public LatLng lastLocation;

    /**
     * Created in onCreate before any map callback can arrive. onMapReady hands it the map and
     * throws if it is still null, restoreMapOverlays shows its markers, and onDestroy cancels its
     * pending runnable.
     */
    public RouteStopManager stopsController;
    public final ArrayList routeStops = new ArrayList<>();
    
    /**
     * Start and end pins of the route. restoreMapOverlays redraws their icons when they exist, and
     * onDestroy clears both together with the map.
     */
    public Marker startMarker;
    public Marker endMarker;

    /**
     * Formatted store prices filled by loadPremiumPrices. When the store has no offer, the two
     * subscription prices keep their previous value, while oneTimePrice is overwritten on every
     * call and may become null.
     */
    public String monthlyPrice;
    public String premiumPrice;
    public String oneTimePrice;

    /**
     * The one snapshot timeout currently queued on mainHandler, or null. cancelPendingSnapshot
     * removes and clears it, and scheduleMapSnapshot replaces it, so only the newest snapshot
     * request can time out.
     */
    public SnapshotTimeoutTask pendingSnapshot;

    /**
     * Resets the map state used around a share snapshot. It first drops any queued snapshot
     * timeout, then redraws the start and end pins with anchor (0.5, 1.0), which puts the
     * bottom-centre tip of each pin on its coordinate. It makes every stop marker visible and sets
     * the location layer as requested. A failure while redrawing the pins is only logged, so the
     * stop markers, location layer and overlay are still restored.
     */
    public static final void restoreMapOverlays(ShowRouteActivity activity, GoogleMap map, boolean shouldEnableMyLocation) {
        cancelPendingSnapshot(activity);

        try {
            Marker marker = activity.startMarker;
            if (marker != null) {
                marker.setIcon(activity.createPinIcon(R.drawable.ic_marker_start_point));
                marker.setAnchor(0.5f, 1.0f);
            }
            Marker marker2 = activity.endMarker;
            if (marker2 != null) {
                marker2.setIcon(activity.createPinIcon(R.drawable.ic_marker_end_point));
                marker2.setAnchor(0.5f, 1.0f);
            }
        } catch (Exception exception) {
            Log.e(TAG, "restoreRoutePinMarkers failed", exception);
        }

        // Every marker in the stop manager's markers list is made visible again. When the
        // controller has not been created, this step is skipped.
        RouteStopManager routeStopManager = activity.stopsController;
        if (routeStopManager != null) {
            for (Marker marker3 : (List<Marker>) routeStopManager.markers) {
                marker3.setVisible(true);
            }
        }

        // Uses the static wrapper because enabling the location layer throws SecurityException
        // when location permission is missing. That failure is logged instead of ending the
        // restore.
        setMyLocationSafe(map, shouldEnableMyLocation);

        ActivityRouteBinding activityRouteBinding = activity.binding;
        if (activityRouteBinding != null) {
            View view = activityRouteBinding.shareSnapshotOverlay;
            // The running fade is cancelled before deciding, so two animations never compete. A
            // visible overlay fades to alpha 0 over 200 ms and then runs ActivityTask(activity,
            // 2). An overlay that is already hidden only has its alpha reset to 1, so it starts
            // opaque the next time it is shown.
            view.animate().cancel();
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(1.0f);
            } else {
                view.animate().alpha(0.0f).setDuration(200L).withEndAction(new ActivityTask(activity, 2)).start();
            }
        }
    }

    /**
     * Arms a one-shot map snapshot. Any older pending timeout is cancelled first. A fresh
     * SnapshotState is shared between the map-loaded callback and a SnapshotTimeoutTask built from
     * the same arguments. takeMapSnapshot sets the done flag of that state, so at most one
     * snapshot is taken per request, whichever path calls it.
     */
    public static final void scheduleMapSnapshot(GoogleMap map, CameraPosition camera, ShowRouteActivity activity, List markers, boolean shouldEnableMyLocation) {
        final SnapshotState state = new SnapshotState();
        cancelPendingSnapshot(activity);
        final SnapshotTimeoutTask timeoutJob = new SnapshotTimeoutTask(state, activity, map, camera, markers, shouldEnableMyLocation, 2);
        // Stored before the callback is registered. If registration fails and the snapshot runs at
        // once, the cancel inside takeMapSnapshot clears this field, so the unposted task is
        // simply dropped.
        activity.pendingSnapshot = timeoutJob;
        
        try {
            map.setOnMapLoadedCallback(() -> takeMapSnapshot(state, activity, map, camera, markers, shouldEnableMyLocation));
        } catch (Exception e) {
            // When the map rejects the loaded callback, the snapshot is taken right away and no
            // timeout is posted, because nothing is left to wait for.
            Log.e(TAG, "setOnMapLoadedCallback failed; snapshot immediately", e);
            takeMapSnapshot(state, activity, map, camera, markers, shouldEnableMyLocation);
            return;
        }
        // Posted only after the callback was registered without error. The 4-second delay bounds
        // how long a snapshot waits for a map that never reports loaded.
        activity.mainHandler.postDelayed(timeoutJob, 4000L);
    }

    /**
     * Takes the snapshot at most once per SnapshotState, and never once the activity is finishing
     * or destroyed. Setting done before any other step means a second call with the same state
     * returns at the guard. The pending timeout is cleared before the asynchronous map.snapshot
     * call. RouteShareSnapshotCallback receives the map, camera, markers and location flag so it can finish
     * the work when the bitmap arrives.
     */
    public static final void takeMapSnapshot(SnapshotState state, ShowRouteActivity activity, GoogleMap map, CameraPosition camera, List markers, boolean shouldEnableMyLocation) {
        if (!state.done && !activity.isFinishing() && !activity.isDestroyed()) {
            state.done = true;
            cancelPendingSnapshot(activity);
            cancelPendingSnapshot(activity);
            map.snapshot(new RouteShareSnapshotCallback(map, camera, activity, markers, shouldEnableMyLocation));
        }
    }

    /**
     * Adds vertical margin to tall bounds only. When boundsAspectRatio is at most 1.5 the bounds
     * come back unchanged. Otherwise both latitude edges move outward by 14 % of the latitude
     * span, with a minimum of 0.00015 degrees, and the longitudes stay the same. Example: south
     * 10.0, north 10.02, west 20.0 and east 20.005 give a ratio of about 4.06, so each edge moves
     * 0.0028 degrees, to 9.9972 and 10.0228.
     */
    public static LatLngBounds padBounds(LatLngBounds bounds) {
        if (boundsAspectRatio(bounds) <= 1.5d) return bounds;
        double latSpan = Math.abs(bounds.northeast.latitude - bounds.southwest.latitude) * 0.14d;
        final double minPadding = 0.00015d;
        // The floor stops very short spans from being padded by almost nothing. A span of 0.0005
        // degrees would give 0.00007, so 0.00015 is used instead.
        if (latSpan < minPadding) latSpan = minPadding;
        return new LatLngBounds(new LatLng(bounds.southwest.latitude - latSpan, bounds.southwest.longitude), new LatLng(bounds.northeast.latitude + latSpan, bounds.northeast.longitude));
    }

    /**
     * Returns height over width in metres, using 111 320 m per degree for both axes. The longitude
     * span is shrunk by the cosine of the middle latitude, because meridians converge toward the
     * poles. Example: at latitude 60, 0.01 degrees of latitude is 1113.2 m, while 0.01 degrees of
     * longitude is 556.6 m, which gives a ratio of 2.0.
     */
    public static double boundsAspectRatio(LatLngBounds bounds) {
        final double metersPerDegreeLat = 111_320.0;
        double latSpan = Math.abs(bounds.northeast.latitude - bounds.southwest.latitude);
        double lonSpan = Math.abs(bounds.northeast.longitude - bounds.southwest.longitude);
        double midLat = (bounds.northeast.latitude + bounds.southwest.latitude) / 2.0;
        double heightMeters = latSpan * metersPerDegreeLat;
        double widthMeters = lonSpan * metersPerDegreeLat * Math.cos(Math.toRadians(midLat));
        // A width under one metre returns Double.MAX_VALUE instead of dividing by almost zero.
        // This covers a straight north-south route and a single point, so padBounds always treats
        // such bounds as tall and pads them.
        if (widthMeters < 1.0) return Double.MAX_VALUE;
        return heightMeters / widthMeters;
    }

    /**
     * Runs the one-time startup work. It returns early when it has already run or when the
     * activity is going away. Otherwise it sets the latch and cancels the 10-second map timeout,
     * so that timeout can no longer fire. With the rate-prompt flag on and the app_rater
     * preference flag_dont_show not set, it either preloads an ad or shows the rate dialog, depending
     * on AppFlags.shouldPreloadAd. Every path that gets past the guard refreshes the banner at the
     * end.
     */
    public final void runStartupPrompts() {
        if (initialized || isFinishing() || isDestroyed()) return;
        initialized = true;
        mainHandler.removeCallbacks(mapTimeoutTask);
        if (AppFlags.ratePromptEnabled) {
            if (!getSharedPreferences("app_rater", 0).getBoolean("flag_dont_show", false)) {
                if (AppFlags.shouldPreloadAd(this)) {
                    AppContext.get();
                    // The preload runs only when all of these hold: the user is not premium, no ad
                    // is loaded, no load is in progress, and PlayServicesChecker reports available. This
                    // keeps repeated startups from stacking loads. The application context is
                    // passed to the loader, not the activity.
                    if (!RouteRecordApp.isPremium() && InterstitialAds.preloaded == null && !InterstitialAds.loading && PlayServicesChecker.from(this).isAvailable()) {
                        Context applicationContext = getApplicationContext();
                        InterstitialAds.preload(applicationContext);
                    }
                } else {
                    new AppRater().showRateDialog(this, getSharedPreferences("app_rater", 0).edit());
                }
            }
        }
        updateBannerVisibility();
    }

    /**
     * Opens the export bottom sheet, with ExportAction(this, 23) as its selection handler. It is
     * also the success path of onRequestPermissionsResult after every requested permission is
     * granted.
     */
    public final void showExportSheet() {
        ExportAction exportAction = new ExportAction(this, 23);
        // ignore taps that arrive within a second of the previous one
        if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000L) return;
        // The stamp lives in a static field, so it is shared with any other code that reads or
        // writes ClickDebouncer.lastClickTime. elapsedRealtime keeps counting across wall-clock
        // changes. Example: a stamp at 5 000 ms and a tap at 5 600 ms give 600, which is under
        // 1000, so the tap is dropped and the stamp is not updated.
        ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        ExportSheetFragment sheet = new ExportSheetFragment();
        // The handler is attached before show, so it is already in place by the time the sheet can
        // report a choice.
        sheet.onExportSelected = exportAction;
        sheet.show(supportFragmentManager, "BottomSheetExportRoute");
    }

    /**
     * Picks the export button icon from AppContext.get().hasPremiumAccess(): the share arrow when export
     * is allowed, the lock otherwise. It is called from onCreate once the binding exists, and
     * again from onPurchaseResult, so the lock is replaced as soon as premium is confirmed.
     * Calling it before binding is set throws.
     */
    public final void updateExportIcon() {
        boolean isPro = AppContext.get().hasPremiumAccess();
        if (isPro) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivExportIcon.setImageResource(R.drawable.ic_square_and_arrow_up);
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.ivExportIcon.setImageResource(R.drawable.ic_lock_fill);
        }
    }

    /**
     * Wraps setMyLocationEnabled so that a missing location permission, which surfaces as
     * SecurityException, or any other exception from the map is logged together with the requested
     * value instead of propagating to the caller.
     */
    public static void setMyLocationSafe(GoogleMap map, boolean enabled) {
        try {
            map.setMyLocationEnabled(enabled);
        } catch (SecurityException e) {
            Log.e(TAG, "setMyLocationEnabledSafe(" + enabled + ") failed", e);
        } catch (Exception exception) {
            Log.e(TAG, "setMyLocationEnabledSafe(" + enabled + ") failed", exception);
        }
    }

    /**
     * Idempotent. With no pending timeout it only writes null, so callers can use it freely before
     * scheduling, after snapshotting, or while restoring.
     */
    public static final void cancelPendingSnapshot(ShowRouteActivity activity) {
        SnapshotTimeoutTask task = activity.pendingSnapshot;
        if (task != null) activity.mainHandler.removeCallbacks(task);
        activity.pendingSnapshot = null;
    }

    @Override
    public final void onNavigate(NavigationRequest state) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        BillingLifecycle manager = billingManager;
        SuspendStepper request = new SuspendStepper(manager, null, 4);
        PremiumAction action = new PremiumAction(1, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(action, request, null, 6));
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(new ContextWrapper(context != null ? AppLocale.wrap(context) : null));
    }

    @Override
    public final void onPurchaseResult(int responseCode) {
        AppContext.get();
        if (RouteRecordApp.isPremium()) {
            if (responseCode == 1) {
                Toast.makeText(this, getString(R.string.msg_thanks_for_purchase), Toast.LENGTH_LONG).show();
            }
            RouteViewModel viewModel = this.routeViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                throw null;
            }
            viewModel.premiumUnlocked.setValue(Boolean.TRUE);
            updateExportIcon();
        }
    }

    @Override
    public final void onLocation(Location location) {
        this.lastLocation = new LatLng(location.getLatitude(), location.getLongitude());
        GoogleMap googleMap = this.map;
        if (googleMap != null) {
            Log.d(TAG, "location found");
            try {
                googleMap.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBillingReady() {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        BillingLifecycle manager = billingManager;
        SuspendStepper request = new SuspendStepper(manager, null, 4);
        PremiumAction action = new PremiumAction(2, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(action, request, null, 6));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_show_route, null, false);
        int i = R.id.bannerAdView;
        BannerAdContainer container2 = (BannerAdContainer) ViewBindings.findChildViewById(root, R.id.bannerAdView);
        if (container2 != null) {
            i = R.id.btnExportRoute;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnExportRoute);
            if (linearLayout != null) {
                i = R.id.btnFollowRoute;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnFollowRoute);
                if (linearLayout2 != null) {
                    i = R.id.btnMapType;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnMapType);
                    if (frameLayout3 != null) {
                        i = R.id.btnMyLocation;
                        FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(root, R.id.btnMyLocation);
                        if (frameLayout4 != null) {
                            i = R.id.btnReplayRoute;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(root, R.id.btnReplayRoute);
                            if (linearLayout3 != null) {
                                i = R.id.btnRouteStops;
                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.btnRouteStops);
                                if (materialCardView != null) {
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) root;
                                    i = R.id.flRouteBookmark;
                                    // flRouteBookmark and llRouteStats are only checked for
                                    // presence. They are not passed into the binding.
                                    if ((FrameLayout) ViewBindings.findChildViewById(root, R.id.flRouteBookmark) != null) {
                                        i = R.id.ivExportIcon;
                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.ivExportIcon);
                                        if (imageView != null) {
                                            i = R.id.ivRouteStopsIcon;
                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.ivRouteStopsIcon);
                                            if (imageView2 != null) {
                                                i = R.id.layoutExportRoute;
                                                ConstraintLayout exportLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layoutExportRoute);
                                                if (exportLayout != null) {
                                                    i = R.id.llRouteStats;
                                                    if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llRouteStats) != null) {
                                                        i = R.id.mapFragmentContainer;
                                                        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.mapFragmentContainer);
                                                        if (fragmentContainerView != null) {
                                                            i = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                                                            if (progressBar != null) {
                                                                i = R.id.shareSnapshotOverlay;
                                                                View view = ViewBindings.findChildViewById(root, R.id.shareSnapshotOverlay);
                                                                if (view != null) {
                                                                    i = R.id.statusBarScrim;
                                                                    View view2 = ViewBindings.findChildViewById(root, R.id.statusBarScrim);
                                                                    if (view2 != null) {
                                                                        i = R.id.stopPlacementBanner;
                                                                        View view3 = ViewBindings.findChildViewById(root, R.id.stopPlacementBanner);
                                                                        if (view3 != null) {
                                                                            int bannerViewId = R.id.btnPlacementCancel;
                                                                            // The placement banner's children are looked up
                                                                            // inside view3, not root. A missing child throws
                                                                            // with its own id, tracked in bannerViewId instead
                                                                            // of i.
                                                                            TextView cancelText = (TextView) ViewBindings.findChildViewById(view3, R.id.btnPlacementCancel);
                                                                            if (cancelText == null) {
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(bannerViewId)));
                                                                            }
                                                                            bannerViewId = R.id.tvPlacementHint;
                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(view3, R.id.tvPlacementHint);
                                                                            if (hintText == null) {
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(view3.getResources().getResourceName(bannerViewId)));
                                                                            }
                                                                            PlacementBannerBinding plBinding = new PlacementBannerBinding((MaterialCardView) view3, cancelText, hintText, 28);
                                                                            i = R.id.topToolbar;
                                                                            View view4 = ViewBindings.findChildViewById(root, R.id.topToolbar);
                                                                            if (view4 != null) {
                                                                                ToolbarBinding topToolbar = ToolbarBinding.bind(view4);
                                                                                i = R.id.tvExportRouteLabel;
                                                                                if ((TextView) ViewBindings.findChildViewById(root, R.id.tvExportRouteLabel) != null) {
                                                                                    i = R.id.tvNoNetwork;
                                                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.tvNoNetwork);
                                                                                    if (textView2 != null) {
                                                                                        i = R.id.tvRouteSavedDate;
                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.tvRouteSavedDate);
                                                                                        if (textView3 != null) {
                                                                                            i = R.id.tvRouteStopsLabel;
                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.tvRouteStopsLabel);
                                                                                            if (textView4 != null) {
                                                                                                i = R.id.tvRouteTitle;
                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.tvRouteTitle);
                                                                                                if (textView5 != null) {
                                                                                                    i = R.id.tvShowRouteAvgSpeed;
                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.tvShowRouteAvgSpeed);
                                                                                                    if (textView6 != null) {
                                                                                                        i = R.id.tvShowRouteDistance;
                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.tvShowRouteDistance);
                                                                                                        if (textView7 != null) {
                                                                                                            i = R.id.tvShowRouteDuration;
                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(root, R.id.tvShowRouteDuration);
                                                                                                            if (textView8 != null) {
                                                                                                                this.binding = new ActivityRouteBinding(constraintLayout2, container2, linearLayout, linearLayout2, frameLayout3, frameLayout4, linearLayout3, materialCardView, imageView, imageView2, exportLayout, fragmentContainerView, progressBar, view, view2, plBinding, topToolbar, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                                                ((MaterialCardView) topToolbar.cardAvgSpeed).setVisibility(View.VISIBLE);
                                                                                                                ActivityRouteBinding activityRouteBinding = this.binding;
                                                                                                                if (activityRouteBinding == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The binding is complete before setContentView, so
                                                                                                                // every later step can read any of its fields.
                                                                                                                setContentView(activityRouteBinding.root);
                                                                                                                ActivityRouteBinding activityRouteBinding2 = this.binding;
                                                                                                                if (activityRouteBinding2 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The status bar scrim, the toolbar root and the
                                                                                                                // my-location button each get their own inset
                                                                                                                // handling before the bottom inset is assigned
                                                                                                                // below.
                                                                                                                EdgeToEdgeUtils.applyDefaultPadding(activityRouteBinding2.statusBarScrim);
                                                                                                                ActivityRouteBinding activityRouteBinding3 = this.binding;
                                                                                                                if (activityRouteBinding3 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                EdgeToEdgeUtils.applyPadding(14, (ConstraintLayout) activityRouteBinding3.topToolbar.root);
                                                                                                                ActivityRouteBinding activityRouteBinding4 = this.binding;
                                                                                                                if (activityRouteBinding4 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                EdgeToEdgeUtils.applyTopMargin(activityRouteBinding4.btnMyLocation);
                                                                                                                AppContext.get();
                                                                                                                // with ads shown the bottom inset goes to the banner, else to the export panel
                                                                                                                if (!RouteRecordApp.isPremium() && (AdConfig.bannerEnabled || AdConfig.nativeEnabled)) {
                                                                                                                    ActivityRouteBinding activityRouteBinding5 = this.binding;
                                                                                                                    if (activityRouteBinding5 != null) {
                                                                                                                        EdgeToEdgeUtils.applyPadding(13, activityRouteBinding5.bannerAdView);
                                                                                                                    } else {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    ActivityRouteBinding activityRouteBinding6 = this.binding;
                                                                                                                    if (activityRouteBinding6 != null) {
                                                                                                                        EdgeToEdgeUtils.applyPadding(13, activityRouteBinding6.layoutExportRoute);
                                                                                                                    } else {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                }
                                                                                                                // Gets the view model the way ViewModelProvider
                                                                                                                // does, keyed by
                                                                                                                // "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                                                // plus the class's qualified name. The same
                                                                                                                // RouteViewModel instance therefore comes back from
                                                                                                                // this activity's ViewModelStore across
                                                                                                                // configuration changes. A local or anonymous class
                                                                                                                // has no qualified name and is rejected.
                                                                                                                ViewModelStore viewModelStore = getViewModelStore();
                                                                                                                ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                                                                                                                CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                                                                                                ViewModelProvider modelProvider = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, creationExtras);
                                                                                                                KClass modelClass = Reflection.getOrCreateKotlinClass(RouteViewModel.class);
                                                                                                                String modelName = modelClass.getQualifiedName();
                                                                                                                if (modelName == null) {
                                                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                                                }
                                                                                                                this.routeViewModel = modelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), RouteViewModel.class);
                                                                                                                // API 33 added the typed getParcelableExtra, so
                                                                                                                // newer devices read the extra through
                                                                                                                // IntentExtras.getRoute and older ones through the
                                                                                                                // untyped call. A missing extra yields an empty
                                                                                                                // LocationRoute, so the rest of onCreate never sees
                                                                                                                // null.
                                                                                                                LocationRoute route2 = (LocationRoute) (Build.VERSION.SDK_INT >= 33 ? IntentCompat.getParcelableExtra(getIntent(), "route", LocationRoute.class) : getIntent().getParcelableExtra("route"));
                                                                                                                if (route2 == null) route2 = new LocationRoute();
                                                                                                                this.route = route2;
                                                                                                                ActivityRouteBinding activityRouteBinding7 = this.binding;
                                                                                                                if (activityRouteBinding7 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) activityRouteBinding7.topToolbar.tvSubtitle).setText(route2.getRouteName());
                                                                                                                // The toolbar title is filled but kept INVISIBLE,
                                                                                                                // and so are the title badge and the second and
                                                                                                                // third trailing buttons. INVISIBLE keeps their
                                                                                                                // layout space, unlike GONE, so the remaining
                                                                                                                // toolbar controls do not shift.
                                                                                                                ActivityRouteBinding activityRouteBinding8 = this.binding;
                                                                                                                if (activityRouteBinding8 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((TextView) activityRouteBinding8.topToolbar.tvSubtitle).setVisibility(View.INVISIBLE);
                                                                                                                ActivityRouteBinding activityRouteBinding9 = this.binding;
                                                                                                                if (activityRouteBinding9 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((View) activityRouteBinding9.topToolbar.divider).setVisibility(View.INVISIBLE);
                                                                                                                ActivityRouteBinding activityRouteBinding10 = this.binding;
                                                                                                                if (activityRouteBinding10 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((MaterialCardView) activityRouteBinding10.topToolbar.cardDistance).setVisibility(View.INVISIBLE);
                                                                                                                ActivityRouteBinding activityRouteBinding11 = this.binding;
                                                                                                                if (activityRouteBinding11 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((MaterialCardView) activityRouteBinding11.topToolbar.cardDuration).setVisibility(View.INVISIBLE);
                                                                                                                // Each button gets a RouteScreenClickListener with its
                                                                                                                // own index, 0 and 1 for the toolbar and 2 to 6 for
                                                                                                                // the bottom controls. The index is the only thing
                                                                                                                // that tells the handlers apart.
                                                                                                                ActivityRouteBinding activityRouteBinding12 = this.binding;
                                                                                                                if (activityRouteBinding12 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((MaterialCardView) activityRouteBinding12.topToolbar.btnBack).setOnClickListener(new RouteScreenClickListener(this, 0));
                                                                                                                ActivityRouteBinding activityRouteBinding13 = this.binding;
                                                                                                                if (activityRouteBinding13 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ((MaterialCardView) activityRouteBinding13.topToolbar.cardAvgSpeed).setOnClickListener(new RouteScreenClickListener(this, 1));
                                                                                                                ActivityRouteBinding activityRouteBinding14 = this.binding;
                                                                                                                if (activityRouteBinding14 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                TextView textView9 = activityRouteBinding14.tvRouteTitle;
                                                                                                                LocationRoute h1 = this.route;
                                                                                                                if (h1 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("route");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The header title falls back to an empty string
                                                                                                                // when the route has no name. The toolbar title
                                                                                                                // above receives the raw value.
                                                                                                                String routeName = h1.getRouteName();
                                                                                                                if (routeName == null) routeName = "";
                                                                                                                textView9.setText(routeName);
                                                                                                                LocationRoute h2 = this.route;
                                                                                                                if (h2 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("route");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // A missing creation date falls back to the current
                                                                                                                // time. Both parts use the device's default locale.
                                                                                                                // "MMM dd, yyyy" gives an abbreviated month, a
                                                                                                                // two-digit day and the year, and "h:mm a" gives a
                                                                                                                // 12-hour time with its AM/PM marker. They fill the
                                                                                                                // two placeholders of saved_on_date_at_time.
                                                                                                                Date date = h2.createdAtDate();
                                                                                                                if (date == null) date = new Date();
                                                                                                                String datePart = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date);
                                                                                                                String timePart = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
                                                                                                                ActivityRouteBinding activityRouteBinding15 = this.binding;
                                                                                                                if (activityRouteBinding15 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding15.tvRouteSavedDate.setText(getString(R.string.saved_on_date_at_time, datePart, timePart));
                                                                                                                updateExportIcon();
                                                                                                                // Queues mapInitRetryTask after
                                                                                                                // TaskUtils.getAutoHideDelay(this) instead of
                                                                                                                // running it now. onResume, which follows onCreate,
                                                                                                                // removes this copy and posts it without delay if no
                                                                                                                // map fragment is attached by then.
                                                                                                                ActivityTask r = mapInitRetryTask;
                                                                                                                long q = AdHistory.getDelay(this);
                                                                                                                mainHandler.postDelayed(r, q);
                                                                                                                ActivityRouteBinding activityRouteBinding16 = this.binding;
                                                                                                                if (activityRouteBinding16 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding16.btnExportRoute.setOnClickListener(new RouteScreenClickListener(this, 2));
                                                                                                                ActivityRouteBinding activityRouteBinding17 = this.binding;
                                                                                                                if (activityRouteBinding17 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding17.btnReplayRoute.setOnClickListener(new RouteScreenClickListener(this, 3));
                                                                                                                ActivityRouteBinding activityRouteBinding18 = this.binding;
                                                                                                                if (activityRouteBinding18 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding18.btnFollowRoute.setOnClickListener(new RouteScreenClickListener(this, 4));
                                                                                                                ActivityRouteBinding activityRouteBinding19 = this.binding;
                                                                                                                if (activityRouteBinding19 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding19.btnMyLocation.setOnClickListener(new RouteScreenClickListener(this, 5));
                                                                                                                ActivityRouteBinding activityRouteBinding21 = this.binding;
                                                                                                                if (activityRouteBinding21 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                activityRouteBinding21.btnMapType.setOnClickListener(new RouteScreenClickListener(this, 6));
                                                                                                                ActivityRouteBinding activityRouteBinding20 = this.binding;
                                                                                                                if (activityRouteBinding20 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                RouteViewModel routeViewModel3 = this.routeViewModel;
                                                                                                                if (routeViewModel3 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // The stop manager receives the binding, the view
                                                                                                                // model, a RouteProvider, and a PickModeCallback
                                                                                                                // that points by name and JVM descriptor "(Z)V" at
                                                                                                                // this activity's setRouteActionsEnabled(boolean).
                                                                                                                // onMapReady later gives the manager the map, so it
                                                                                                                // must exist before the map fragment delivers
                                                                                                                // onMapReady.
                                                                                                                RouteStopManager routeStopManager = new RouteStopManager(this, activityRouteBinding20, routeViewModel3, new RouteProvider(this, 3), new PickModeCallback(1, this, ShowRouteActivity.class, "setRouteActionsEnabled", "setRouteActionsEnabled(Z)V", 0, 2));
                                                                                                                this.stopsController = routeStopManager;
                                                                                                                activityRouteBinding20.btnRouteStops.setOnClickListener(new RouteStopsClickListener(routeStopManager, 0));
                                                                                                                ((TextView) activityRouteBinding20.stopPlacementBanner.placementLabel).setOnClickListener(new RouteStopsClickListener(routeStopManager, 1));
                                                                                                                // The stop manager's back callback is registered
                                                                                                                // with this activity as its lifecycle owner. It is
                                                                                                                // active only while the activity is at least
                                                                                                                // started, and it is removed on destroy.
                                                                                                                getOnBackPressedDispatcher().addCallback(this, routeStopManager.addStopButton);
                                                                                                                FragmentManager supportFragmentManager = getSupportFragmentManager();
                                                                                                                String[] strArr = {"route_stops_select", "stop_details_result", "stop_details_edit_result", "stop_details_cancelled"};
                                                                                                                // Each of the four request keys gets its own
                                                                                                                // RouteMapClickListener over the same stop manager.
                                                                                                                // Because they are registered with this activity as
                                                                                                                // lifecycle owner, results are delivered only while
                                                                                                                // it is started.
                                                                                                                for (String requestKey : (List<String>) CollectionUtils.toList(strArr)) {
                                                                                                                    supportFragmentManager.setFragmentResultListener(requestKey, this, new RouteMapClickListener(routeStopManager));
                                                                                                                }
                                                                                                                RouteViewModel routeViewModel4 = this.routeViewModel;
                                                                                                                if (routeViewModel4 == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("routeViewModel");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // premiumUnlocked is observed through
                                                                                                                // ActivityObserver(this, 0). onPurchaseResult is
                                                                                                                // where it is set to true.
                                                                                                                MutableLiveData e = routeViewModel4.premiumUnlocked;
                                                                                                                ActivityObserver premiumObserver = new ActivityObserver(this, 0);
                                                                                                                e.observe(this, new ObserverAdapter(4, premiumObserver));
                                                                                                                // The manager holds this activity only through a
                                                                                                                // WeakReference, so that reference does not keep the
                                                                                                                // activity alive after destroy. Its purchaseState is
                                                                                                                // observed, and the connection is started before any
                                                                                                                // prices are read.
                                                                                                                billingManager = AppContext.get().getBillingLifecycle();
                                                                                                                billingManager.setPurchaseListener(new WeakReference<>(this));
                                                                                                                BillingLifecycle bill = billingManager;
                                                                                                                if (bill != null) {
                                                                                                                    MutableLiveData f = bill.getPurchasesState();
                                                                                                                    ActivityObserver observer = new ActivityObserver(this, 3);
                                                                                                                    f.observe(this, new ObserverAdapter(4, observer));
                                                                                                                }
                                                                                                                BillingLifecycle bill2 = billingManager;
                                                                                                                if (bill2 != null) {
                                                                                                                    bill2.refreshProductDetails();
                                                                                                                }
                                                                                                                // Runs right after startConnection, so it reads
                                                                                                                // whatever product details the manager already
                                                                                                                // holds. Prices missing at that moment are left
                                                                                                                // unset by this call.
                                                                                                                loadPremiumPrices();
                                                                                                                AppContext.get();
                                                                                                                // Premium users have the banner hidden at once. For
                                                                                                                // everyone else nothing loads here, and banner
                                                                                                                // loading waits for updateBannerVisibility.
                                                                                                                if (RouteRecordApp.isPremium()) {
                                                                                                                    ActivityRouteBinding activityRouteBinding22 = this.binding;
                                                                                                                    if (activityRouteBinding22 != null) {
                                                                                                                        activityRouteBinding22.bannerAdView.hide();
                                                                                                                    } else {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                }
                                                                                                                return;
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup in the chain returned null. At that point i names the first
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        // Teardown order matters. First every queued task is dropped, so none runs against a
        // destroyed activity. Then the stop manager's own runnable is cancelled. The overlay fade
        // is cancelled, and ViewPropertyAnimator does not run its end action on cancel. The banner
        // ad is released, and finally the map and markers are nulled before super.onDestroy.
        // binding can be null here when onCreate stopped early.
        mainHandler.removeCallbacksAndMessages(null);
        pendingSnapshot = null;
        RouteStopManager routeStopManager = stopsController;
        if (routeStopManager != null) {
            routeStopManager.handler.removeCallbacks(routeStopManager.hideCardRunnable);
        }
        ActivityRouteBinding activityRouteBinding = this.binding;
        if (activityRouteBinding != null) {
            activityRouteBinding.shareSnapshotOverlay.animate().cancel();
            ActivityRouteBinding activityRouteBinding2 = this.binding;
            if (activityRouteBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityRouteBinding2.bannerAdView.destroy();
        }
        this.map = null;
        this.startMarker = null;
        this.endMarker = null;
        super.onDestroy();
    }

    /**
     * Written for the build (the first commit lacks it; MultiTaskWrapper's map-loaded case calls
     * it): fills the stats row from the saved route: distance, duration and average speed, in
     * kilometres or miles as the distance_unit setting says.
     */
    public final void refreshRouteUi() {
        boolean isMiles = "Miles".equals(MapPrefs.get("", "distance_unit"));
        Double storedMeters = route.getDistanceMeters();
        double distance = (storedMeters != null ? storedMeters : 0.0) / (isMiles ? 1609.344 : 1000.0);
        long seconds = route.durationMsValue() / 1000L;
        binding.tvShowRouteDistance.setText(getString(isMiles ? R.string.play_route_distance_miles : R.string.play_route_distance_km, distance));
        binding.tvShowRouteDuration.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        double speed = seconds > 0 ? distance / (seconds / 3600.0) : 0.0;
        binding.tvShowRouteAvgSpeed.setText(getString(isMiles ? R.string.play_route_speed_mph : R.string.play_route_speed_kmh, speed));
    }

    /**
     * Written for the build (the stop manager's pick-mode callback names it): while a stop is being
     * placed on the route, the route's other actions are off.
     */
    public final void setRouteActionsEnabled(boolean enabled) {
        for (View action : new View[]{binding.btnExportRoute, binding.btnReplayRoute, binding.btnFollowRoute, binding.btnMapType}) {
            action.setEnabled(enabled);
            action.setAlpha(enabled ? 1.0f : 0.4f);
        }
    }

    @Override
    public final void onInitSuccess() {
        if (this.initialized) {
            updateBannerVisibility();
        }
    }

    @Override
    public final void onMapReady(GoogleMap map2) {
        this.map = map2;
        Object defaultMapType = 1;
        Object type = PrefsStore.get(MapPrefs.prefs, "pref_map_type");
        // The stored preference is used when present, otherwise 1. The stored value must be a
        // Number, or the cast throws.
        map2.setMapType(((Number) (type != null ? type : defaultMapType)).intValue());
        RouteStopManager routeStopManager = stopsController;
        if (routeStopManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stopsController");
            throw null;
        }
        routeStopManager.map = map2;
        ShowRouteActivity activityContext = routeStopManager.activity;
        StopDeselectAction deselectAction = new StopDeselectAction(routeStopManager, 1);
        MarkerSelectionState markerSelectionState = new MarkerSelectionState(activityContext, true);
        map2.setInfoWindowAdapter(markerSelectionState);
        map2.setOnMarkerClickListener(new MarkerSelectionClick(markerSelectionState, 16));
        SignOutCompleteListener onMovedListener = new SignOutCompleteListener(29, markerSelectionState, deselectAction);
        map2.setOnInfoWindowClickListener(onMovedListener);
        MarkerInfoClose infoWindowCloseHandler = new MarkerInfoClose(0, markerSelectionState, activityContext);
        map2.setOnInfoWindowCloseListener(infoWindowCloseHandler);
        // The selection state shares the stop manager's stops list object, not a copy, and its
        // onDismiss is pointed at the manager's updateBackCallback().
        markerSelectionState.stopItems = routeStopManager.stops;
        markerSelectionState.onDismiss = new FunctionAdapter(0, routeStopManager, RouteStopManager.class, "updateBackCallback", "updateBackCallback()V", 0, 4);
        routeStopManager.selectionState = markerSelectionState;
        map2.setOnMapClickListener(new RouteMapClickListener(routeStopManager));
        // The built-in map toolbar, my-location button and zoom controls are all turned off. The
        // map gets 16 px side padding, plus top and bottom padding from dimens, so camera moves
        // and fitting respect those insets. A failure while reading the dimensions is printed and
        // leaves the padding unset, without skipping the rest.
        try {
            map2.getUiSettings().setMapToolbarEnabled(false);
            map2.getUiSettings().setMyLocationButtonEnabled(false);
            map2.getUiSettings().setZoomControlsEnabled(false);
            try {
                int pb = AppContext.get().getResources().getDimensionPixelSize(R.dimen.map_bottom_padding);
                int pt = AppContext.get().getResources().getDimensionPixelSize(R.dimen.map_top_padding);
                GoogleMap mapHolder = this.map;
                if (mapHolder != null) mapHolder.setPadding(16, pt, 16, pb);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            Log.d(TAG, "Security Exception, no location available " + e.getMessage());
        }
        // When PlayServicesChecker reports unavailable, the spinner is hidden and the no-network text is
        // shown, and no map-loaded callback is registered. The 10-second mapTimeoutTask is still
        // posted.
        if (!PlayServicesChecker.from(this).isAvailable()) {
            ActivityRouteBinding activityRouteBinding = this.binding;
            if (activityRouteBinding != null) {
                activityRouteBinding.progressBar.setVisibility(View.GONE);
                ActivityRouteBinding activityRouteBinding2 = this.binding;
                if (activityRouteBinding2 != null) {
                    activityRouteBinding2.tvNoNetwork.setVisibility(View.VISIBLE);
                    this.mainHandler.postDelayed(this.mapTimeoutTask, 10_000L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActivityRouteBinding activityRouteBinding3 = this.binding;
        if (activityRouteBinding3 != null) {
            // On the available path the no-network text is cleared and MultiTaskWrapper(28, this,
            // map2) becomes the loaded callback. The same 10-second timeout is queued next
            // to it.
            activityRouteBinding3.tvNoNetwork.setVisibility(View.GONE);
            map2.setOnMapLoadedCallback(new MultiTaskWrapper(28, this, map2));
            this.mainHandler.postDelayed(this.mapTimeoutTask, 10_000L);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onPause() {
        // Together with onResume, this keeps ActivityRegistry.INSTANCE.activities holding this
        // activity only while it is resumed. The contains checks prevent duplicate entries.
        super.onPause();
        ArrayList arrayList = ActivityRegistry.INSTANCE.activities;
        if (arrayList.contains(this)) arrayList.remove(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 123 && permissions.length != 0 && grantResults.length != 0) {
            HashMap map = new HashMap<>();
            int i = permissions.length;
            for (int i2 = 0; i2 < i; i2++) {
                if (i2 >= grantResults.length) break;
                map.put(permissions[i2], grantResults[i2]);
            }
            boolean allGranted = true;
            for (String str : permissions) {
                Integer num = (Integer) map.get(str);
                if (num == null || num.intValue() != 0) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                showExportSheet();
                return;
            }
        }
        // When a rationale can still be shown, or nothing was requested, a short toast is shown
        // and the method returns. Otherwise, after a denial, the system will not show its own
        // prompt, so a non-cancellable dialog offers a turn-on button through
        // PermissionDialogListener(this, 1332) and a plain cancel button.
        boolean showRationale = permissions.length == 0 || shouldShowRequestPermissionRationale(permissions[0]);
        if (showRationale) {
            String message = getString(R.string.permissions_denied);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return;
        }
        String message2 = getString(R.string.enable_storage_required);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message2);
        dialogBuilder.setPositiveButton(getString(R.string.turn_on), new ClickCallbackOnTurnOn(this, 1332));
        dialogBuilder.setNegativeButton(getString(R.string.cancel), new DismissListener(0));
        // Cancelling is disabled both in the builder params and on the created dialog, and touches
        // outside are ignored too, so only the two buttons close it.
        dialogBuilder.setCancelable(false);
        Dialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public final void onResume() {
        // Resumes the banner and re-registers the activity. If no fragment sits in
        // mapFragmentContainer, any delayed copy of mapInitRetryTask is removed and the task runs
        // on the next loop pass instead. A missing binding here throws.
        super.onResume();
        ActivityRouteBinding activityRouteBinding = this.binding;
        if (activityRouteBinding != null) {
            activityRouteBinding.bannerAdView.refreshVisibility();
            ArrayList arrayList = ActivityRegistry.INSTANCE.activities;
            if (!arrayList.contains(this)) arrayList.add(this);
            if (!isFinishing() && !isDestroyed() && getSupportFragmentManager().findFragmentById(R.id.mapFragmentContainer) == null) {
                Handler handler = this.mainHandler;
                ActivityTask activityTask = this.mapInitRetryTask;
                handler.removeCallbacks(activityTask);
                handler.post(activityTask);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Draws a drawable into a square ARGB bitmap whose side is the pixel size of sizeResId,
     * stretching the drawable to fill it. If the drawable cannot be loaded, the result is fully
     * transparent, because a new ARGB_8888 bitmap starts with every pixel cleared.
     */
    public final BitmapDescriptor createMarkerIcon(int drawableResId, int sizeResId) {
        int dimensionPixelSize = getResources().getDimensionPixelSize(sizeResId);
        Bitmap bitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable d = ContextCompat.getDrawable(this, drawableResId);
        if (d != null) {
            d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        if (d != null) {
            d.draw(canvas);
        }
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return descriptor;
    }

    /**
     * Scales a pin drawable to the fixed play_route_pin_marker_height and derives the width from
     * the drawable's intrinsic aspect ratio. A drawable that cannot be loaded falls back to the
     * square createMarkerIcon path at map_navigation_marker_size. Example: an intrinsic size of 24
     * by 32 at a 48 px height gives a width of 48 × 24 / 32 = 36.
     */
    public final BitmapDescriptor createPinIcon(int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableResId);
        if (drawable == null) return createMarkerIcon(drawableResId, R.dimen.map_navigation_marker_size);
        int height = getResources().getDimensionPixelSize(R.dimen.play_route_pin_marker_height);
        float intrinsicWidth = drawable.getIntrinsicWidth();
        // Drawables with no intrinsic size report -1. Clamping both sides to 1 avoids division by
        // zero and negative widths.
        if (intrinsicWidth < 1) intrinsicWidth = 1;
        float intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicHeight < 1) intrinsicHeight = 1;
        // keep the drawable's aspect ratio at the fixed pin height
        int width = (int) ((height * intrinsicWidth) / intrinsicHeight);
        // The clamp keeps createBitmap from receiving 0, which it rejects. Example: an intrinsic
        // size of 1 by 100 at height 48 gives 0.48, which truncates to 0 and is raised to 1.
        if (width < 1) width = 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return descriptor;
    }

    /**
     * Does nothing without a binding, and hides the ad for premium users. Otherwise it requests
     * the "route_details_banner" placement only when no ad is loaded yet, so repeated calls from
     * runStartupPrompts and onInitSuccess do not reload an ad that is already showing.
     */
    public final void updateBannerVisibility() {
        if (this.binding != null) {
            AppContext.get();
            if (RouteRecordApp.isPremium()) {
                ActivityRouteBinding activityRouteBinding = this.binding;
                if (activityRouteBinding != null) {
                    activityRouteBinding.bannerAdView.hide();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            ActivityRouteBinding activityRouteBinding2 = this.binding;
            if (activityRouteBinding2 != null) {
                if (!activityRouteBinding2.bannerAdView.isAdShowing()) {
                    ActivityRouteBinding activityRouteBinding3 = this.binding;
                    if (activityRouteBinding3 != null) {
                        activityRouteBinding3.bannerAdView.loadAd("route_details_banner");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Starts a purchase of productId through the billing manager. Without a manager there is no
     * result and nothing happens. A return value of 7 triggers onBillingReady, and every other
     * value is ignored here.
     */
    public final void onPurchaseChecked(String productId) {
        BillingLifecycle b = billingManager;
        Integer result = b != null ? b.launchBillingFlow(this, productId) : null;
        if (result != null && result.intValue() == 7) {
            onBillingReady();
        }
    }

    /**
     * Reads prices from the manager's cached product-details map, and returns with every price
     * field unchanged when there is no manager. For each of the two subscription products, the
     * first offer's first pricing phase supplies the formatted price. A missing product, offer or
     * phase leaves that field as it was.
     */
    public final void loadPremiumPrices() {
        BillingLifecycle billingManager3 = billingManager;
        if (billingManager3 == null) {
            return;
        }
        LinkedHashMap linkedHashMap2 = billingManager3.getProductDetailsMap();

        ProductDetails monthly = (ProductDetails) linkedHashMap2.get("route_record_premium_monthly");

        if (monthly != null) {
            List list = monthly.getSubscriptionOfferDetails();
            if (list != null) {
                SubscriptionOfferDetails offer = (SubscriptionOfferDetails) CollectionUtils.firstOrNull(list);

                if (offer != null) {
                    PricingPhase monthlyPhase = (PricingPhase) CollectionUtils.firstOrNull(offer.getPricingPhases().getPricingPhaseList());
                    if (monthlyPhase != null) {
                        monthlyPrice = monthlyPhase.getFormattedPrice();
                    }
                }
            }
        }

        ProductDetails pdRouteRecordPremium = (ProductDetails) linkedHashMap2.get("route_record_premium");

        if (pdRouteRecordPremium != null) {
            List list = pdRouteRecordPremium.getSubscriptionOfferDetails();

            if (list != null) {
                SubscriptionOfferDetails pricingOffer2 = (SubscriptionOfferDetails) CollectionUtils.firstOrNull(list);
                if (pricingOffer2 != null) {
                    PricingPhase phase = (PricingPhase) CollectionUtils.firstOrNull(pricingOffer2.getPricingPhases().getPricingPhaseList());
                    if (phase != null) {
                        premiumPrice = phase.getFormattedPrice();
                    }
                }
            }
        }

        // The one-time product prefers the first entry of its one-time offers. It falls back to
        // getOneTimePurchaseOfferDetails when that list is null or empty, or when the entry's price is null. A
        // missing product sets oneTimePrice to null.
        ProductDetails pd = (ProductDetails) linkedHashMap2.get("com.premium.onetime");

        String onetime;
        if (pd != null) {
            List onetimeList = pd.getOneTimePurchaseOfferDetailsList();
            OneTimePurchaseOfferDetails firstAmount;
            if (onetimeList == null || (firstAmount = (OneTimePurchaseOfferDetails) CollectionUtils.firstOrNull(onetimeList)) == null || (onetime = firstAmount.getFormattedPrice()) == null) {
                OneTimePurchaseOfferDetails defaultOffer = pd.getOneTimePurchaseOfferDetails();
                onetime = defaultOffer != null ? defaultOffer.getFormattedPrice() : null;
            }
        } else {
            onetime = null;
        }
        oneTimePrice = onetime;

        // Once the prices are read, the same coroutine as onBillingReady is launched, using
        // the manager captured at the top of this method.
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        SuspendStepper request = new SuspendStepper(billingManager3, null, 4);
        PremiumAction action = new PremiumAction(2, 0, this);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchBlock(action, request, null, 6));
    }
}
