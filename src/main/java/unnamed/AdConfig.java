/*
 * Written for the build: the ad switches of the remote app settings as BannerAdContainer reads
 * them. All start off, so no ad is requested until the settings turn a source on.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public final class AdConfig {
    private AdConfig() {
    }

    public static volatile boolean bannerEnabled;
    public static volatile boolean nativeEnabled;
    public static volatile boolean retryEnabled;
    public static volatile boolean showOnHome;
    /** Ads paused by the settings. */
    public static volatile boolean paused;
    /** Whether the zone-id (local network) banner source is configured for this install. */
    public static volatile boolean localAdEnabled;

    public static boolean isPaused() {
        return paused;
    }

    public static boolean isLocalAdAvailable(Context context) {
        return localAdEnabled && context != null;
    }

    /** Least minutes between two app-open ads (app_open_ads_cooldown_minutes). */
    public static volatile int appOpenIntervalMinutes;
    /** Yandex ads for Russia (russia_yandex_direct_ads). */
    public static volatile boolean yandexAdsEnabled;

    /** The app's ad placeholders' app id (the ad unit ids are placeholders too). */
    public static final String APPLICATION_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";

    /** Ads are on unless the settings paused them. */
    public static boolean isAdsEnabled() {
        return !paused;
    }

    /** The Yandex network serves a device in Russia when the settings ask for it. */
    public static boolean useYandexAds(Context context) {
        if (!yandexAdsEnabled) return false;
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && "ru".equalsIgnoreCase(telephony.getNetworkCountryIso());
    }

    /**
     * Gathers consent (the form shows only where one is required), starts the Google ads SDK when
     * ads may be requested, then runs onReady on the main thread. A failed consent update still
     * goes on, without the SDK.
     */
    public static void initialize(Activity activity, Runnable onReady) {
        Handler main = new Handler(Looper.getMainLooper());
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> {
                    if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
                        MobileAds.initialize(activity.getApplicationContext(),
                                new InitializationConfig.Builder(APPLICATION_ID).build(),
                                status -> main.post(onReady));
                    } else {
                        main.post(onReady);
                    }
                }),
                error -> main.post(onReady));
    }
}
