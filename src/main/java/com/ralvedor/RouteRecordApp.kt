package com.ralvedor

import android.app.Application
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import java.lang.ref.WeakReference
import com.android.billingclient.api.Purchase
import com.ralvedor.helpers.AppSettingsData
import unnamed.AdConfig
import unnamed.BillingLifecycle
import unnamed.MapPrefs

/**
 * The app object, written from its callers: they reach it as the running instance, ask it whether
 * the user is premium (under several names) and keep billing and the remote settings on it.
 * WorkManager takes its configuration from here, since no manifest merger registers its
 * initializer.
 */
class RouteRecordApp : Application(), Configuration.Provider {

    companion object {
        /** Set in onCreate; Java callers read it as a static field and check it for null. */
        lateinit var instance: RouteRecordApp

        /**
         * Premium as billing reports it: true while billing holds a purchase, not pending, of a
         * premium product (the rule of BillingLifecycle.hasOwnedPremium). Until billing says so
         * it is false, so every premium gate stays closed.
         */
        @Volatile
        private var purchasedPremium: Boolean = false

        @JvmStatic
        fun isPremium(): Boolean = purchasedPremium

        /** No ads are shown to a premium user. */
        @JvmStatic
        fun isAdFree(): Boolean = isPremium()

        @JvmStatic
        fun hasActiveSubscription(): Boolean = isPremium()

        /** The display preferences the import/export and drawer rows read (isDarkMode). */
        @JvmField
        val preferences = unnamed.DisplayPreferences()

        /**
         * The remote app settings' app versions (AppSettingsData): below the first the update is
         * forced, below the second it is offered. They come from the last answer, kept across
         * starts, since the screen reads them before this start's request is answered.
         */
        @JvmField
        var forceUpdateMinAppVersion: String? = null

        @JvmField
        var displayUpdateLaterMinAppVersion: String? = null

        /**
         * The saved-routes screen's visit counter for the rating prompt (RouteListFragment): kept
         * under "pref_ad_showed_count"; at adShowLimit visits (ratedAdShowLimit once the user chose
         * not to be asked again) it starts over. adShowLimit is the remote settings'
         * ratingMinFeatureCount when they give one.
         */
        @JvmField
        var adShowedCount: Int = 0

        @JvmField
        var adShowLimit: Int = 3

        @JvmField
        var ratedAdShowLimit: Int = 3

        /**
         * Keeps the remote app settings (ConfigCallback hands them over). The ad switches follow
         * them: display_home_screen_banner is the home banner, and "ads" lists the banner sources
         * that are on ("banner", "native").
         */
        @JvmStatic
        fun applyRemoteSettings(settings: AppSettingsData) {
            forceUpdateMinAppVersion = settings.forceUpdateMinAppVersion
            displayUpdateLaterMinAppVersion = settings.displayUpdateLaterMinAppVersion
            settings.forceUpdateMinAppVersion?.let { MapPrefs.put(it, "force_update_min_app_version") }
            settings.displayUpdateLaterMinAppVersion?.let { MapPrefs.put(it, "display_update_later_min_app_version") }
            settings.appOpenAdsCooldownMinutes?.toIntOrNull()?.let { AdConfig.appOpenIntervalMinutes = it }
            settings.russiaYandexDirectAds?.let { AdConfig.yandexAdsEnabled = it.toBoolean() }
            settings.displayHomeScreenBanner?.let { AdConfig.showOnHome = it.toBoolean() }
            settings.ads?.let { AdConfig.bannerEnabled = "banner" in it; AdConfig.nativeEnabled = "native" in it }
            settings.ratingMinFeatureCount?.toIntOrNull()?.let { adShowLimit = it }
            settings.freeMaxRouteCount?.toIntOrNull()?.let { MapPrefs.put(it, "free_max_route_count") }
        }
    }

    /** The app's billing, one for the process. */
    val billingLifecycle: BillingLifecycle by lazy {
        BillingLifecycle(this).also { BillingLifecycle.instance = it }
    }

    /**
     * The recording screen's location listener, held weakly so the app never keeps the screen
     * alive: RecordRouteActivity sets it in onCreate and clears it in onDestroy if it is still its own.
     */
    @JvmField
    var weakContext: WeakReference<Any>? = null

    /** Set as the maps SDK's start-up is asked for (DispatchRunnable case 14), even when it fails. */
    @JvmField
    var mapsInitStarted: Boolean = false

    /** The app's own switch for ads (SplashActivity reads it before an app-open ad); on by default. */
    @JvmField
    var adsEnabled: Boolean = true

    override fun onCreate() {
        super.onCreate()
        instance = this
        forceUpdateMinAppVersion = MapPrefs.prefs.getString("force_update_min_app_version", null)
        displayUpdateLaterMinAppVersion = MapPrefs.prefs.getString("display_update_later_min_app_version", null)
        adShowedCount = (MapPrefs.get(0, "pref_ad_showed_count") as Number).toInt()
        billingLifecycle.purchasesState.observeForever { purchases ->
            purchasedPremium = purchases.orEmpty().any { purchase ->
                purchase.purchaseState != Purchase.PurchaseState.PENDING &&
                    purchase.products.any { it in BillingLifecycle.knownSkus }
            }
        }
        // Billing lives as long as the process: it connects as the app is created.
        billingLifecycle.onStateChanged(ProcessLifecycleOwner.get(), Lifecycle.Event.ON_CREATE)
    }

    fun isSubscribed(): Boolean = isPremium()

    fun hasPremiumAccess(): Boolean = isPremium()

    /**
     * How many routes a free user may keep (the remote settings' free_max_route_count, kept across
     * starts); 5 until the settings have answered, the value RouteLimitReachedDialog's rule for
     * 6 to 10 stored routes is built around.
     */
    fun routeLimit(): Int = (MapPrefs.get(5, "free_max_route_count") as Number).toInt()

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build()
}
