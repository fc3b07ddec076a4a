/*
 * Manages a single ad slot that chooses, on each loadAd call, between three sources: a loader
 * started through AdSdkInitializer with a zone id, an SDK banner in a lazily created
 * AdContainerView, and an in-house image banner fetched over HTTP by fetchBannerAd. Premium
 * status, AdConfig flags, the placement name and consent decide which source runs and whether the
 * container is visible at all. The adRequested and adFailed flags, the NativeAdLoader state and
 * child visibilities are shared between loadAd, hide, destroy and isAdShowing. Callers should call
 * destroy when the slot is discarded, which releases the SDK view and drops the loader.
 */
package com.ralvedor.ads;

import ads_mobile_sdk.av2;
import ads_mobile_sdk.bt2;
import ads_mobile_sdk.co2;
import ads_mobile_sdk.ji;
import ads_mobile_sdk.rf1;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.sb0;
import ads_mobile_sdk.uo2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvedor.RouteRecordApp;
import com.rayo.routerecorder.R;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import unnamed.AdBannerView;
import unnamed.AdConfig;
import unnamed.AdContainerView;
import unnamed.AdHandle;
import unnamed.AdLoadCallback;
import unnamed.AdLoadSession;
import unnamed.AdRequest;
import unnamed.AdResultDeferred;
import unnamed.AdRuntime;
import unnamed.AdSdkInitializer;
import unnamed.AdSdkState;
import unnamed.AdServeCallback;
import unnamed.AdSize;
import unnamed.BannerEventListener;
import unnamed.CollectionUtils;
import unnamed.DispatchTask2;
import unnamed.AppContext;
import unnamed.CommonUtils;
import unnamed.ConsentManager;
import unnamed.InitCallback;
import unnamed.LanguageProvider;
import unnamed.NativeAdLoader;
import unnamed.RetryCallback;
import unnamed.TextEscaper;

public final class BannerAdContainer extends FrameLayout {

    /**
     * Image banner filled by fetchBannerAd; created once in the constructor and kept for the life
     * of the container.
     */
    public final AdBannerView bannerImage;
    /**
     * Created on the first SDK load in loadAd and reused afterwards; destroy releases it but keeps
     * the reference.
     */
    public AdContainerView adView;
    /**
     * Created on demand in loadAd and set to null only by destroy, so hide keeps it for reuse
     * after resetting its flags.
     */
    public NativeAdLoader nativeAdLoader;

    /**
     * Starts null, so the first loadAd always fills the banner's identity fields; later calls skip
     * that work while the package stays the same.
     */
    public String packageName;
    public String placement;
    /**
     * Volatile so reads from other threads, such as isAdShowing, see the latest value.
     */
    public volatile boolean adRequested = false;
    public volatile boolean adFailed = false;

    public final Handler mainHandler;

    public BannerAdContainer(Context context) {
        // Flags 6 has bit 2 set, so the attribute set is dropped, which is harmless here because
        // it is null anyway.
        this(context, null, 6);
    }

    public BannerAdContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of flags drops the attribute set.
    public BannerAdContainer(Context context, AttributeSet attrs, int flags) {
        // With flags 4, 4 & 2 is 0 and the attributes are passed on; with 6, 6 & 2 is 2 and null
        // is passed.
        super(context, (flags & 2) != 0 ? null : attrs, 0);

        bannerImage = new AdBannerView(context);
        mainHandler = new Handler(Looper.getMainLooper());

        addView(bannerImage);
        // Stays hidden until fetchBannerAd shows it, so an empty image never takes up space.
        bannerImage.setVisibility(View.GONE);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // The same pixel height sets both the banner's height and the container's minimum height,
        // so the slot keeps this height while children are hidden.
        int h = AppContext.get().getResources().getDimensionPixelSize(R.dimen.banner_min_height);
        bannerImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
        setMinimumHeight(h);
    }


    /**
     * Returns false only for premium users, or when both banner and native ads are disabled;
     * either source alone enabled is enough for true.
     */
    public static boolean isAdsEnabled() {
        AppContext.get();
        if (RouteRecordApp.isPremium() || !AdConfig.bannerEnabled) {
            AppContext.get();
            if (RouteRecordApp.isPremium() || !AdConfig.nativeEnabled) {
                return false;
            }
        }
        return true;
    }

    /* ---------- AdSize ---------- */

    private AdSize getAdaptiveAdSize() {
        DisplayMetrics m = getResources().getDisplayMetrics();
        // Screen width in dp, truncated: 1080 px at density 2.75 gives 392.7, which becomes 392.
        int adWidthDp = (int) (m.widthPixels / m.density);

        AdSize defaultAdSize = AdSize.defaultSize;

        return TextEscaper.createAdaptiveSize(adWidthDp, 60);
    }

    public void destroy() {
        if (adView != null) {
            // The handle is detached before release so that a second destroy call finds null and
            // never launches the teardown twice.
            AdHandle handle = adView.adHandle;
            adView.adHandle = null;

            adView.removeAllViews();
            adView.clearAd();

            adView.release();

            if (handle != null) {
                uo2 lifecycle = ((bt2) handle).e;

                // Teardown of the handle's lifecycle runs as a coroutine on the main dispatcher
                // rather than inline in this call.
                BuildersKt.launch(
                        lifecycle.b,
                        Dispatchers.getMain(),
                        CoroutineStart.DEFAULT,
                        new co2(lifecycle, null, 0)
                );
            }
        }

        if (nativeAdLoader != null) {
            nativeAdLoader.reset();
            nativeAdLoader.isLoading = false;
            nativeAdLoader.isLoaded = false;
        }

        nativeAdLoader = null;
    }

    /**
     * Unlike destroy, only hides and resets state; the SDK view and the loader object survive for
     * a later loadAd.
     */
    public void hide() {
        adRequested = false;
        adFailed = false;
        bannerImage.setVisibility(GONE);
        if (adView != null) adView.setVisibility(GONE);
        if (nativeAdLoader != null) {
            nativeAdLoader.reset();
            nativeAdLoader.isLoading = false;
            nativeAdLoader.isLoaded = false;
        }
        setVisibility(GONE);
    }

    public void loadAd(String placement) {
        this.placement = placement;

        AppContext.get();
        if (RouteRecordApp.isPremium()) {
            hide();
            return;
        }

        // Leaves the loader untouched, unlike hide; the slot just collapses.
        if (!isAdsEnabled()) {
            adRequested = false;
            adFailed = false;
            setVisibility(GONE);
            return;
        }

        // The home placement is the only one gated by showOnHome; other placements skip this
        // check.
        if (Intrinsics.areEqual(this.placement, "home_screen")
                && !AdConfig.showOnHome) {
            hide();
            return;
        }

        setVisibility(VISIBLE);

        Context context = getContext();

        String currentPackageName = "com.rayo.routerecorder";

        // Identity fields on the image banner are refreshed only when the package differs from the
        // cached one; a missing country becomes an empty string, others are upper-cased with
        // Locale.ROOT.
        if (!Intrinsics.areEqual(packageName, currentPackageName)) {
            packageName = currentPackageName;

            AdBannerView adBannerView = bannerImage;
            adBannerView.bundleId = currentPackageName;
            adBannerView.slugName = "route_recorder";
            adBannerView.deviceId = CommonUtils.getDeviceId(context);

            String country = CommonUtils.getCountryName(context);
            adBannerView.countryName = country != null ? country.toUpperCase(Locale.ROOT) : "";
        }

        String adUnitId;
        // Placement picks the unit id; any name other than the two listed falls through to the
        // third.
        if (placement.equals("home_screen")) {
            adUnitId = "ca-app-pub-0000000000000000/0000000001";
        } else if (placement.equals("list_screen")) {
            adUnitId = "ca-app-pub-0000000000000000/0000000002";
        } else {
            adUnitId = "ca-app-pub-0000000000000000/0000000003";
        }

        // Premium is checked again before any network work, in case it changed since the first
        // check.
        AppContext.get();
        if (RouteRecordApp.isPremium()) {
            hide();
            return;
        }

        Context ctx = getContext();
        // The zone-id path runs only when local ads are not paused, banners are enabled and a
        // local ad is available; otherwise the SDK banner path below runs.
        if (!AdConfig.isPaused() && AdConfig.bannerEnabled && AdConfig.isLocalAdAvailable(ctx)) {
            String zoneId;
            if (placement.equals("home_screen")) {
                zoneId = "R-M-0000000-1";
            } else {
                zoneId = placement.equals("list_screen") ? "R-M-0000000-2" : "R-M-0000000-3";
            }

            adRequested = false;
            adFailed = false;

            bannerImage.setVisibility(GONE);
            if (adView != null) adView.setVisibility(GONE);

            // Without consent the slot collapses and the in-house banner is tried instead;
            // fetchBannerAd itself also requires consent before showing anything.
            if (!ConsentManager.getInstance(getContext()).isConsentGiven()) {
                setVisibility(GONE);
                fetchBannerAd(false);
                return;
            }

            if (nativeAdLoader == null) {
                nativeAdLoader = new NativeAdLoader(this);
            }

            NativeAdLoader loader = nativeAdLoader;

            // A loader that is already loading or loaded is never restarted, so repeated loadAd
            // calls do not stack requests; a loaded one is just made visible again.
            if (loader.isLoading || loader.isLoaded) {
                if (loader.isLoaded) {
                    setVisibility(VISIBLE);
                    if (loader.nativeView != null) {
                        loader.nativeView.setVisibility(VISIBLE);
                    }
                }
            } else {
                setVisibility(VISIBLE);
                // Passed to InitCallback together with the zone id.
                RetryCallback fallback = new RetryCallback(this, 4);

                if (!loader.isLoading) {
                    // Flags are set before initialization starts, so a loadAd call that arrives
                    // while it is still running takes the branch above.
                    loader.isLoading = true;
                    loader.isLoaded = false;
                    Context appContext = loader.container.getContext().getApplicationContext();

                    AdSdkInitializer.INSTANCE.initialize(
                            appContext,
                            new InitCallback(loader, zoneId, fallback, 4)
                    );
                }
            }
        } else {
            // When banners are off or paused, the image banner is fetched only if not paused and
            // native is enabled; no SDK request is made.
            if (AdConfig.isPaused() || !AdConfig.bannerEnabled) {
                if (!AdConfig.isPaused() && AdConfig.nativeEnabled) {
                    fetchBannerAd(false);
                }
                return;
            }

            AppContext.get();
            if (RouteRecordApp.isPremium()) {
                hide();
                return;
            }

            // When ads cannot be requested, the image banner is tried only if retries and native
            // ads are both enabled and the user is not premium.
            if (!UserMessagingPlatform.getConsentInformation(getContext()).canRequestAds()) {
                if (AdConfig.retryEnabled) {
                    AppContext.get();
                    if (!RouteRecordApp.isPremium() && AdConfig.nativeEnabled) {
                        fetchBannerAd(false);
                        return;
                    }
                }
            } else {
                boolean initialized;
                // The SDK's initialized flag is read under its lock; if it is false, no view is
                // created and no request is made on this call.
                synchronized (AdSdkState.lock) {
                    initialized = AdSdkState.initialized;
                }

                if (initialized) {
                    if (adView == null) {
                        Context ctx2 = getContext();
                        Objects.requireNonNull(ctx2);
                        adView = new AdContainerView(ctx2);
                        addView(adView);
                    }

                    // Set before the request is sent, so isAdShowing reports the slot as in use
                    // while the load is pending.
                    adRequested = true;

                    AdContainerView view = adView;
                    if (view != null) {
                        AdSize adaptiveSize = getAdaptiveAdSize();
                        List<AdSize> sizeList = java.util.Collections.singletonList(adaptiveSize);
                        AdRequest request = new AdRequest(
                                adUnitId,
                                new LinkedHashSet<>(),
                                (String) null,
                                new LinkedHashMap<>(),
                                new Bundle(),
                                new HashSet<>(),
                                new HashSet<>(),
                                new LinkedHashMap<>(),
                                (String) null,
                                adaptiveSize,
                                sizeList,
                                (String) null,
                                false
                        );

                        BannerEventListener eventListener = new BannerEventListener(this, 5);

                        // Any previous ad is cleared from the reused view before the new request
                        // is attached.
                        view.clearAd();
                        ji adCallback = new ji(eventListener, view);

                        AdRuntime rt = AdRuntime.INSTANCE;
                        rf1 loader = (rf1) ((sb0) ru0.a()).T2.get();
                        sb0 di = ((sb0) ru0.a()).c;

                        AdLoadSession session = new AdLoadSession(
                                di,
                                request,
                                av2.BANNER,
                                Boolean.FALSE,
                                Boolean.FALSE,
                                request
                        );

                        loader.a(new AdLoadCallback(session, adCallback, view, null, 5));

                        // The session result is stored on the view as its loaded ad.
                        Object loadedAd = ((AdResultDeferred) session.result).get();
                        view.loadedAd = loadedAd;
                    }
                }
            }
        }
    }
    /**
     * Counts the slot as in use not only when a child is visible but also while a request is
     * pending, has failed, or the loader is loading or loaded.
     */
    public boolean isAdShowing() {
        boolean adViewShowing = (adView != null && adView.getVisibility() == VISIBLE)
                || bannerImage.getVisibility() == VISIBLE;
        boolean admobLoading = nativeAdLoader != null &&
                (nativeAdLoader.isLoading || nativeAdLoader.isLoaded);

        return adViewShowing || adRequested || adFailed || admobLoading;
    }

    /**
     * Changes only visibility and never starts a load, so a slot that was never loaded can become
     * visible but stay empty.
     */
    public void refreshVisibility() {
        AppContext.get();
        if (RouteRecordApp.isPremium()) {
            hide();
            return;
        }

        boolean shouldShow = !Intrinsics.areEqual(placement, "home_screen") || AdConfig.showOnHome;

        if (!shouldShow) {
            hide();
            return;
        }

        if (!isAdsEnabled()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
    }

    /**
     * A retry attempt skips the native-enabled check below; premium and consent are checked on
     * every call.
     */
    public void fetchBannerAd(final boolean isRetryAttempt) {
        try {
            AppContext.get();
            if (RouteRecordApp.isPremium()) {
                hide();
                return;
            }

            adRequested = false;
            adFailed = false;

            if (adView != null) adView.setVisibility(GONE);

            // On a first attempt with native ads disabled, both the banner and the container are
            // collapsed.
            if (!isRetryAttempt) {
                AppContext.get();
                if (RouteRecordApp.isPremium() || !AdConfig.nativeEnabled) {
                    bannerImage.setVisibility(GONE);
                    setVisibility(GONE);
                    return;
                }
            }

            if (ConsentManager.getInstance(getContext()).isConsentGiven()) {
                bannerImage.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                AdBannerView view = bannerImage;

                String slug = view.slugName;
                JSONObject json = new JSONObject();
                // Request body is built from the identity fields that loadAd stored on the banner,
                // plus the seen ad ids and the current language.
                json.put("app_bundle_id", view.bundleId);
                json.put("device_id", view.deviceId);
                json.put("os", "ANDROID");

                json.put("country", view.countryName);
                json.put("seen_advertise_ids", CommonUtils.getSeenAdvertiseIds());
                json.put("slug", slug);
                json.put("language", LanguageProvider.currentLanguage);
                json.toString();

                AdServeCallback callback = new AdServeCallback(view, 9);
                DispatchTask2 request = new DispatchTask2("v1/ad-serve", json, callback, 3);
                // The request runs on its own thread; its callback receives the banner view.
                new Thread(request).start();
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked JSONException; rethrowing it this way lets the
            // method skip a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // declared return type only lets callers write throw and never produces a value.
        throw (T) thrown;
    }
}
