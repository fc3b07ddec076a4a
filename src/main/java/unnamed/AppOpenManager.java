/*
 * Written for the build: the Google app-open ad slot SplashActivity reads and fills (the first
 * commit lacks it). appOpenAd is the loaded ad and loadTime when it came (0 when none is held);
 * isLoading is set while a load runs; callbacks wait on that load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import ads_mobile_sdk.bh;

public final class AppOpenManager {
    private AppOpenManager() {
    }

    public static bh appOpenAd;
    public static long loadTime;
    public static boolean isLoading;
    public static final List<AppOpenLoadListener> callbacks = new ArrayList<>();

    /** The load ended with ad, or with none (null): the ad is kept and every waiter is told once. */
    public static void notifyLoaded(bh ad) {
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
