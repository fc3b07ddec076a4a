/*
 * Shows a splash layout with three feature rows and fading text, optionally shows one app-open ad,
 * then opens either the permissions screen or the route recording screen and finishes. onCreate
 * builds the view binding by hand and posts a delayed runnable. It then either opens a language
 * dialog, with this activity as its listener, or starts ad configuration at once.
 * onLanguageChanged and onSplashTimeout each open one of the two gates that proceedIfReady checks,
 * and proceedIfReady takes a cached ad from one of two static managers, shows it and then
 * navigates. loadAppOpenAd checks eligibility, reuses a fresh cached ad or registers callbacks and
 * starts a load, with a timeout on a separate handler. The activity shares static state with those
 * managers: the cached ad, its load time, the loading flag and the pending callback lists.
 */
package com.ralvedor.activities;

import ads_mobile_sdk.a3;
import ads_mobile_sdk.ab0;
import ads_mobile_sdk.ah0;
import ads_mobile_sdk.av2;
import ads_mobile_sdk.b;
import ads_mobile_sdk.bh;
import ads_mobile_sdk.dw;
import ads_mobile_sdk.gq2;
import ads_mobile_sdk.n90;
import ads_mobile_sdk.nj0;
import ads_mobile_sdk.np;
import ads_mobile_sdk.ob1;
import ads_mobile_sdk.rf1;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.sb0;
import ads_mobile_sdk.wg;
import ads_mobile_sdk.xn2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentManager;

import com.ralvedor.RouteRecordApp;
import com.rayo.routerecorder.R;
import com.yandex.mobile.ads.appopenad.AppOpenAd;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ActivitySplashBinding;
import unnamed.AdConfig;
import unnamed.AppOpenLoadListener;
import unnamed.AdRequest;
import unnamed.AdShowHelper;
import unnamed.AdRuntime;
import unnamed.AdSdkState;
import unnamed.AppOpenAdLoadCallback;
import unnamed.AppOpenContentCallback;
import unnamed.AppOpenManager;
import com.ralvedor.baseClasses.BaseActivity;
import kotlin.collections.CollectionsKt;
import unnamed.ComponentProvider;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ClickDebouncer;
import unnamed.AppLocale;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import android.graphics.Color;
import unnamed.ViewUtils2;
import unnamed.Input;
import unnamed.LambdaDispatcher;
import unnamed.LanguageSelectListener;
import unnamed.LanguageSelectionDialog;
import unnamed.FadeInRunnable;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.RouteLogTags;
import com.google.android.ump.UserMessagingPlatform;
import unnamed.NetworkMonitor;
import unnamed.OptionalEmptyHolder;
import androidx.core.content.ContextCompat;
import android.content.SharedPreferences;
import unnamed.MapPrefs;
import unnamed.PrefsStore;
import unnamed.SplashRunnable;
import unnamed.UserSession2;
import unnamed.YandexAppOpenAdListener;
import unnamed.YandexAppOpenManager;
import unnamed.YandexInitializer;

/**
 * Splash screen that moves on only after both the splash delay has passed and onLanguageChanged
 * has run, and shows at most one app-open ad first. All handlers here use the main looper, so the
 * boolean flags are only touched on the main thread.
 */
public final class SplashActivity extends BaseActivity implements LanguageSelectListener {
    public static final int $stable;
    /**
     * Assigned once in onCreate. Every later read checks for null and throws an
     * uninitialized-property exception if onCreate never got that far.
     */
    public ActivitySplashBinding binding;
    /**
     * First gate for proceedIfReady. onLanguageChanged sets it, and so does onCreate when a
     * language is already stored.
     */
    public boolean initialized;
    /**
     * Second gate, set by onSplashTimeout. onResume also reads it to re-post work when the
     * activity returns after the delay but before navigation.
     */
    public boolean splashDelayPassed;
    /**
     * While false, proceedIfReady skips the ad and navigates directly.
     */
    public boolean canShowAd;
    /**
     * Latch that lets the body of proceedIfReady run at most once per activity instance.
     */
    public boolean proceedStarted;
    /**
     * Set by navigateToNextScreen before it starts the next activity, so later calls from a
     * timeout, an ad dismissal or a resume do nothing.
     */
    public boolean navigated;
    /**
     * Set in onPause and cleared in onResume, so the resume check runs only after a real pause.
     */
    public boolean paused;
    /**
     * Once true, proceedIfReady never tries to show an ad again.
     */
    public boolean adAttempted;
    /**
     * Set only when proceedIfReady commits to showing an ad.
     */
    public boolean adPending;

    /**
     * Milliseconds before the runnable posted in onCreate runs on mainHandler.
     */
    public final long initialDelay = 2000L;
    /**
     * Milliseconds between the start of loadAppOpenAd and its timeout runnable on timeoutHandler.
     */
    public final long adTimeoutMs = 5000L;
    /**
     * mainHandler and timeoutHandler are separate handlers on the same main looper.
     * onSplashTimeout can then clear pending ad timeouts with removeCallbacksAndMessages(null)
     * without dropping the splash runnable queued here.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    static {
        $stable = 0;
    }

    /**
     * The base context is passed through AppLocale.wrap and wrapped again in a plain
     * ContextWrapper before the superclass attaches it. A null base gives a wrapper around null.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        Context updatedContext = (newBase != null) ? AppLocale.wrap(newBase) : null;
        super.attachBaseContext(new ContextWrapper(updatedContext));
    }

    /**
     * Implements LanguageSelectListener; the dialog opened in onCreate holds this activity as its
     * selectedItem. It opens the first gate and starts ad configuration with a dispatcher bound to
     * this activity.
     */
    @Override
    public final void onLanguageChanged() {
        initialized = true;
        AdConfig.initialize(this, new LambdaDispatcher(this, 19));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, with dark transparent styles for both the
        // status and navigation bars.
        EdgeToEdge.enable(this, SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.dark(Color.TRANSPARENT));

        super.onCreate(savedInstanceState);
        // Routes left in the temporary database move into the app's database at start.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> RouteLogTags.appUtils.runWithActivity(this, (Continuation) continuation));
        // Inflated without a parent. In the nested checks below, id always holds the id being
        // looked up, so the exception at the end names the first missing view.
        View rootView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id = R.id.contentContainer;
        // contentContainer, guidelineIllustration and ivSplashIllustration are only checked for
        // presence and are not kept in the binding.
        if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentContainer) != null) {
            id = R.id.featureExport;
            View findDescendantViewById3 = ViewBindings.findChildViewById(rootView, R.id.featureExport);
            if (findDescendantViewById3 != null) {
                // Each feature row view is wrapped by Input.c. The wrapper's fields c, d and e are
                // later used as a FrameLayout background, an ImageView icon and a TextView label.
                Input binding1 = Input.c(findDescendantViewById3);
                id = R.id.featureRecord;
                View findDescendantViewById2 = ViewBindings.findChildViewById(rootView, R.id.featureRecord);
                if (findDescendantViewById2 != null) {
                    Input binding2 = Input.c(findDescendantViewById2);
                    id = R.id.featureTrack;
                    View findDescendantViewById = ViewBindings.findChildViewById(rootView, R.id.featureTrack);
                    if (findDescendantViewById != null) {
                        Input binding3 = Input.c(findDescendantViewById);
                        id = R.id.guidelineIllustration;
                        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineIllustration) != null) {
                            id = R.id.ivSplashIllustration;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ivSplashIllustration) != null) {
                                id = R.id.layoutFeatures;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFeatures);
                                if (linearLayout3 != null) {
                                    id = R.id.layoutTagline;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTagline);
                                    if (linearLayout2 != null) {
                                        id = R.id.tvAppName;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAppName);
                                        if (textView != null) {
                                            id = R.id.tvSubtitle;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
                                            if (textView3 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                this.binding = new ActivitySplashBinding(constraintLayout, binding1, binding2, binding3, linearLayout3, linearLayout2, textView, textView3);

                                                // The root ConstraintLayout becomes the content view
                                                // only after every required child has been found.
                                                setContentView(constraintLayout);
                                                ActivitySplashBinding bindingObj = this.binding;
                                                if (bindingObj == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ViewUtils2.applyPadding(13, (LinearLayout) bindingObj.layoutTagline);
                                                // Starts the splash delay: SplashRunnable with code
                                                // 0 runs after initialDelay (2000 ms), unless
                                                // onDestroy removes it first.
                                                SplashRunnable runnable = new SplashRunnable(this, 0);
                                                mainHandler.postDelayed(runnable, initialDelay);

                                                ActivitySplashBinding b = this.binding;
                                                if (b == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Each feature row gets a background, an icon and a
                                                // label. The record row uses the green background,
                                                // and the track and export rows both use blue.
                                                Input b2 = (Input) b.featureRecord;
                                                ((FrameLayout) b2.c).setBackgroundResource(R.drawable.bg_splash_feature_green);
                                                ((ImageView) b2.d).setImageResource(R.drawable.ic_splash_record_routes);
                                                ((TextView) b2.e).setText(R.string.splash_record_routes);

                                                ActivitySplashBinding b3 = this.binding;
                                                if (b3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Input b4 = (Input) b3.featureTrack;
                                                ((FrameLayout) b4.c).setBackgroundResource(R.drawable.bg_splash_feature_blue);
                                                ((ImageView) b4.d).setImageResource(R.drawable.ic_splash_track_progress);
                                                ((TextView) b4.e).setText(R.string.splash_track_progress);

                                                ActivitySplashBinding b5 = this.binding;
                                                if (b5 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Input b6 = (Input) b5.featureExport;
                                                ((FrameLayout) b6.c).setBackgroundResource(R.drawable.bg_splash_feature_blue);
                                                ((ImageView) b6.d).setImageResource(R.drawable.ic_splash_export_routes);
                                                ((TextView) b6.e).setText(R.string.splash_export_routes);

                                                ActivitySplashBinding b7 = this.binding;
                                                if (b7 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                TextView textView4 = (TextView) b7.tvAppName;
                                                TextView textView5 = (TextView) b7.tvSubtitle;
                                                LinearLayout linearLayout4 = (LinearLayout) b7.layoutFeatures;
                                                // The app name, subtitle, feature list and tagline
                                                // start fully transparent. FadeInRunnable gets the
                                                // same list 400 ms later through the root view.
                                                List views = CollectionsKt.listOf(new View[]{textView4, textView5, linearLayout4, (LinearLayout) b7.layoutTagline});
                                                Iterator it = views.iterator();
                                                while (it.hasNext()) {
                                                    ((View) it.next()).setAlpha(0.0f);
                                                }

                                                ActivitySplashBinding b11 = this.binding;
                                                if (b11 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ((ConstraintLayout) b11.rootView).postDelayed(new FadeInRunnable(views, 1), 400L);
                                                // A missing is_language_selected value counts as
                                                // false, so the first launch shows the language
                                                // dialog.
                                                SharedPreferences obj = MapPrefs.prefs;
                                                Object obj2 = PrefsStore.get(obj, "is_language_selected");
                                                if (obj2 == null) {
                                                    obj2 = Boolean.FALSE;
                                                }
                                                if (!((Boolean) obj2).booleanValue()) {
                                                    // Debounce on ClickDebouncer.lastClickTime. Within 1000 ms
                                                    // of the last recorded time, this call returns
                                                    // without showing the dialog and without starting ad
                                                    // setup.
                                                    if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000L) {
                                                        return;
                                                    }
                                                    // The debounce time is static and shared with any
                                                    // other caller of ClickDebouncer, so a recent click
                                                    // elsewhere can suppress this dialog too.
                                                    ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                                                    String str = LanguageSelectionDialog.TAG;
                                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                                    LanguageSelectionDialog languageSelectionDialog = new LanguageSelectionDialog();
                                                    // The dialog opens without a search field. Returning
                                                    // here leaves initialized false, so proceedIfReady
                                                    // cannot pass until onLanguageChanged runs.
                                                    languageSelectionDialog.searchVisible = false;
                                                    languageSelectionDialog.selectedItem = this;
                                                    languageSelectionDialog.show(fragmentManager, LanguageSelectionDialog.TAG);
                                                    return;
                                                }
                                                // The language was already chosen, so ad setup
                                                // starts directly and the dialog is skipped.
                                                // initialized is set here as in onLanguageChanged.
                                                initialized = true;
                                                AdConfig.initialize(this, new LambdaDispatcher(this, 19));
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

        // Reached only when a required child view is missing; the resource name of id tells which
        // one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        // Removes every pending runnable and message on both handlers, including the splash delay
        // and any ad timeout. The fade-in posted on the root view is not in either handler, so it
        // is not removed here.
        mainHandler.removeCallbacksAndMessages(null);
        timeoutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Recorded so that onResume can tell a return from the background apart from the first
        // resume.
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // If the activity was paused after the splash delay passed and it has not navigated yet,
        // SplashRunnable code 1 is posted on the root view. A resume with no prior pause, or one
        // before the delay, does nothing here.
        if (paused) {
            paused = false;
            if (splashDelayPassed && !navigated) {
                ActivitySplashBinding b = this.binding;
                if (b != null) {
                    ((ConstraintLayout) b.rootView).post(new SplashRunnable(this, 1));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    /**
     * Clears pending ad timeouts on timeoutHandler before opening the second gate, so a timeout
     * posted by loadAppOpenAd cannot run afterwards. It then tries to proceed.
     */
    public final void onSplashTimeout() {
        timeoutHandler.removeCallbacksAndMessages(null);
        splashDelayPassed = true;
        proceedIfReady();
    }

    /**
     * Starts at most one next activity and does nothing once the activity is finishing or
     * destroyed. Fine location not granted (checkSelfPermission non-zero) leads to
     * PermissionsActivity, otherwise RecordRouteActivity. This activity finishes in both cases.
     */
    public final void navigateToNextScreen() {
        if (navigated || isFinishing() || isDestroyed()) {
            return;
        }
        navigated = true;
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            startActivity(new Intent(this, PermissionsActivity.class));
        } else {
            startActivity(new Intent(this, RecordRouteActivity.class));
        }
        finish();
    }

    /**
     * Every path ends in one of three ways: showAdAction (code 4) runs at once, skipAction (code
     * 5) runs at once, or both go into a manager's callbacks list for a later load result. The
     * timeout runnable (code 3) is always posted first, adTimeoutMs (5000 ms) ahead.
     */
    public final void loadAppOpenAd() {
        timeoutHandler.postDelayed(new SplashRunnable(this, 3), adTimeoutMs);

        bh holder = AppOpenManager.appOpenAd;
        SplashRunnable showAdAction = new SplashRunnable(this, 4);
        SplashRunnable skipAction = new SplashRunnable(this, 5);
        // Used when app_open_last_shown_ms is absent. A stored time of 0 makes the minute
        // difference huge, so a first show passes the interval check.
        Object defaultLastShown = 0L;
        UserSession2.getInstance();
        // Ad-free users and globally disabled ads skip before either SDK branch is chosen.
        if (RouteRecordApp.isAdFree()) {
            skipAction.run();
            return;
        }
        if (!AdConfig.isAdsEnabled()) {
            skipAction.run();
            return;
        }
        // Yandex branch. It repeats the ad-free check and also requires adsEnabled on the user
        // session, but it has no consent or SDK-readiness check.
        if (AdConfig.useYandexAds(this)) {
            Handler handler = YandexAppOpenManager.handler;
            UserSession2.getInstance();
            if (RouteRecordApp.isAdFree()) {
                skipAction.run();
                return;
            }
            if (!UserSession2.getInstance().adsEnabled) {
                skipAction.run();
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            Object lastShown = PrefsStore.get(MapPrefs.prefs, "app_open_last_shown_ms");
            // Integer division rounds down. With appOpenIntervalMinutes 30 and the last show 29
            // min 59 s ago, the difference is 1 799 000 ms / 60000 = 29, which is below 30, so the
            // ad is skipped.
            if ((currentTimeMillis - ((Number) (lastShown != null ? lastShown : defaultLastShown)).longValue()) / 60000L < AdConfig.appOpenIntervalMinutes) {
                skipAction.run();
                return;
            }
            // Cached ads older than four hours are discarded
            AppOpenAd ad = YandexAppOpenManager.appOpenAd;
            if (ad != null && System.currentTimeMillis() - YandexAppOpenManager.loadTime >= 14400000L) {
                // The stale ad's event listener is detached before the reference is dropped, and
                // loadTime is reset to 0.
                ad.setAdEventListener(null);
                YandexAppOpenManager.appOpenAd = null;
                YandexAppOpenManager.loadTime = 0L;
            }
            // A fresh cached ad is shown at once, before any network check.
            if (YandexAppOpenManager.appOpenAd != null) {
                showAdAction.run();
                return;
            }
            if (!NetworkMonitor.get(this).isInternetAvailable()) {
                skipAction.run();
                return;
            }
            // The listener pair is added even when a load is already running, so this caller waits
            // on that load instead of starting another.
            YandexAppOpenManager.callbacks.add(new AppOpenLoadListener(showAdAction, skipAction, 1));
            if (!YandexAppOpenManager.isLoading) {
                Context applicationContext = getApplicationContext();
                if (YandexAppOpenManager.appOpenAd == null && !YandexAppOpenManager.isLoading) {
                    // isLoading is set before SDK initialization, so calls made before the init
                    // callback runs do not start a second load.
                    YandexAppOpenManager.isLoading = true;
                    YandexInitializer.instance.initialize(applicationContext, () -> YandexAppOpenManager.load(applicationContext));
                    return;
                }
            }
        } else {
            // On this branch the consent state from the User Messaging Platform must allow ad
            // requests before anything else.
            if (!UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
                skipAction.run();
                return;
            }
            if (!UserSession2.getInstance().adsEnabled) {
                skipAction.run();
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            Object lastShown = PrefsStore.get(MapPrefs.prefs, "app_open_last_shown_ms");
            // Same interval check as the Yandex branch, on the same stored key.
            if ((currentTimeMillis - ((Number) (lastShown != null ? lastShown : defaultLastShown)).longValue()) / 60000L < AdConfig.appOpenIntervalMinutes) {
                skipAction.run();
                return;
            }
            // Cached ads older than four hours are discarded
            bh holder2 = AppOpenManager.appOpenAd;
            // The four-hour age limit applies here too; the holder is cleared and loadTime reset
            // to 0 before the reference is dropped.
            if (holder2 != null && System.currentTimeMillis() - AppOpenManager.loadTime >= 14400000L) {
                holder2.c.setValue(holder2, bh.e[0], null);
                AppOpenManager.appOpenAd = null;
                AppOpenManager.loadTime = 0L;
            }
            if (AppOpenManager.appOpenAd != null) {
                showAdAction.run();
                return;
            }
            if (!NetworkMonitor.get(this).isInternetAvailable()) {
                skipAction.run();
                return;
            }
            boolean isSdkReady;
            // The readiness flag is read while holding AdSdkState.lock.
            synchronized (AdSdkState.lock) {
                isSdkReady = AdSdkState.initialized;
            }
            // If the SDK has not finished initializing, the splash skips the ad rather than
            // waiting for it.
            if (!isSdkReady) {
                skipAction.run();
                return;
            }
            // Registered before any load starts, so the listener pair also receives the result of
            // a load already in flight.
            AppOpenManager.callbacks.add(new AppOpenLoadListener(showAdAction, skipAction, 0));
            if (!AppOpenManager.isLoading) {
                Context applicationContext2 = getApplicationContext();
                if (AppOpenManager.appOpenAd == null && !AppOpenManager.isLoading) {
                    // The network is checked again with the application context. With no
                    // connection, notifyLoaded is called with null instead of sending a request,
                    // and isLoading stays false.
                    if (!NetworkMonitor.get(applicationContext2).isInternetAvailable()) {
                        AppOpenManager.notifyLoaded(null);
                        return;
                    }
                    AppOpenManager.isLoading = true;
                    System.currentTimeMillis();
                    // The request carries only the ad unit id, with empty sets, maps and an empty
                    // extras bundle.
                    AdRequest request = new AdRequest("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new LinkedHashSet(), null, new LinkedHashMap(), new Bundle(), new HashSet(), new HashSet(), new LinkedHashMap(), null);
                    AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback();
                    bh.d.getClass();
                    AdRuntime.INSTANCE.getClass();

                    // The load use case is built from providers read off one component object. It
                    // takes the APP_OPEN format, the request twice and two false flags, and is
                    // then handed with callback to adLoader.
                    rf1 adLoader = (rf1) ((sb0) ru0.a()).T2.get();
                    sb0 component = ((sb0) ru0.a()).c;
                    av2 adFormat = av2.APP_OPEN;
                    Boolean isFalse = Boolean.FALSE;
                    ob1 emptyOptional = OptionalEmptyHolder.emptyOptional;
                    a3 emptyTriple = new a3(emptyOptional, emptyOptional, emptyOptional);
                    nj0 emptyTripleProvider = new nj0(emptyTriple);
                    ah0 v0Provider = component.v0;
                    b wrapped = new b(v0Provider, 28);
                    nj0 wrappedProvider = new nj0(wrapped);
                    ob1 formatInstance = ob1.a(adFormat);
                    ob1 falseInstance = ob1.a(isFalse);
                    ob1 requestInstance = ob1.a(request);
                    n90 requestWrapper = new n90(requestInstance);
                    ob1 falseInstance2 = ob1.a(isFalse);
                    ah0 g1Provider = component.g1;
                    ah0 hProvider = component.h;
                    np loaderConfig = new np(g1Provider, formatInstance, requestWrapper, wrappedProvider, falseInstance2, hProvider);
                    nj0 loaderConfigProvider = new nj0(loaderConfig);
                    ob1 requestInstance2 = ob1.a(request);
                    ComponentProvider defaultProvider = ComponentProvider.provider;
                    nj0 defaultProviderHolder = new nj0(defaultProvider);
                    ah0 uProvider = component.u;
                    dw combined = new dw(uProvider, defaultProviderHolder, 1);
                    nj0 combinedProvider = new nj0(combined);
                    ah0 a3Provider = component.a3;
                    ah0 tProvider = component.t;
                    ah0 gProvider = component.G;
                    ah0 dProvider = component.d;
                    ab0 b3Provider = component.b3;
                    gq2 factory = new gq2(a3Provider, uProvider, emptyTripleProvider, tProvider, gProvider, wrappedProvider, formatInstance, dProvider, falseInstance, loaderConfigProvider, requestInstance2, b3Provider, combinedProvider, 4);
                    xn2 loadUseCase = (xn2) new nj0(factory).get();
                    adLoader.a((Function1) new wg(loadUseCase, callback, null, 0));
                }
            }
        }
    }

    public final void proceedIfReady() {
        // Runs only once, and only after both onLanguageChanged and the splash delay. proceedStarted
        // is set before the navigated check, so repeated calls return early even when navigation
        // already happened.
        if (proceedStarted || !initialized || !splashDelayPassed) {
            return;
        }
        proceedStarted = true;
        if (navigated) {
            return;
        }
        // Without fine location permission no ad is shown, and the user goes straight to the
        // permissions screen.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            navigateToNextScreen();
            return;
        }
        // If an ad was already attempted, canShowAd is false or ads are disabled, the ad is
        // skipped; adAttempted is still set on this path.
        if (adAttempted || !canShowAd || !AdConfig.isAdsEnabled()) {
            adAttempted = true;
            navigateToNextScreen();
            return;
        }
        // From here exactly one show attempt is made. runnable (code 2) is the continuation,
        // either run directly when nothing can be shown or handed to the ad's callbacks.
        adAttempted = true;
        adPending = true;

        bh holder = AppOpenManager.appOpenAd;
        SplashRunnable runnable = new SplashRunnable(this, 2);

        if (AdConfig.useYandexAds(this)) {
            AppOpenAd ad = YandexAppOpenManager.appOpenAd;
            // No cached ad, or an activity that is finishing or destroyed, means the continuation
            // runs at once.
            if (ad == null || isFinishing() || isDestroyed()) {
                runnable.run();
                return;
            }
            // The ad is taken out of the static cache before it is shown, so it cannot be shown
            // twice. The listener receives the ad, this activity and the continuation.
            YandexAppOpenManager.appOpenAd = null;
            YandexAppOpenManager.loadTime = 0L;
            AdShowHelper.onBeforeShow(this);
            ad.setAdEventListener(new YandexAppOpenAdListener(ad, this, runnable));
            ad.show(this);
            return;
        }

        bh holder2 = AppOpenManager.appOpenAd;
        // Same hand-off for the other SDK: clear the static cache, call AdShowHelper.onBeforeShow,
        // attach the content callback carrying the continuation, then give the holder this
        // activity.
        if (holder2 != null && !isFinishing() && !isDestroyed()) {
            AppOpenManager.appOpenAd = null;
            AppOpenManager.loadTime = 0L;
            AdShowHelper.onBeforeShow(this);

            AppOpenContentCallback d = new AppOpenContentCallback(runnable, this);

            holder2.c.setValue(holder2, bh.e[0], d);

            holder2.b.a(this);
        } else {
            // Runs the continuation directly when no cached ad exists or the activity is closing.
            runnable.run();
        }
    }
}
