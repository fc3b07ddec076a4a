/*
 * Written for the build: the Yandex app-open ad slot SplashActivity reads and fills (the first
 * commit lacks it; DispatchRunnable case 25 fills the same slot as AppOpenAdManager). appOpenAd is
 * the loaded ad and loadTime when it came (0 when none is held); isLoading is set while a load
 * runs; callbacks wait on that load. The load's outcome is handed on on the main thread (handler).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

import java.util.ArrayList;
import java.util.List;

public final class YandexAppOpenManager {
    private YandexAppOpenManager() {
    }

    public static final String AD_UNIT_ID = "R-M-XXXXXXX-X";
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static AppOpenAd appOpenAd;
    public static long loadTime;
    public static boolean isLoading;
    public static final List<AppOpenLoadListener> callbacks = new ArrayList<>();

    /** Loads one ad once the SDK is up (isLoading is already set by the caller). */
    public static void load(Context context) {
        AppOpenAdLoader loader = new AppOpenAdLoader(context);
        loader.setAdLoadListener(new AppOpenAdLoadListener() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                handler.post(() -> notifyLoaded(ad));
            }

            @Override
            public void onAdFailedToLoad(AdRequestError error) {
                handler.post(() -> notifyLoaded(null));
            }
        });
        loader.loadAd(new AdRequestConfiguration.Builder(AD_UNIT_ID).build());
    }

    static void notifyLoaded(AppOpenAd ad) {
        isLoading = false;
        if (ad != null) {
            appOpenAd = ad;
            loadTime = System.currentTimeMillis();
        }
        List<AppOpenLoadListener> waiting = new ArrayList<>(callbacks);
        callbacks.clear();
        for (AppOpenLoadListener listener : waiting) {
            listener.onLoaded(ad != null);
        }
    }
}
