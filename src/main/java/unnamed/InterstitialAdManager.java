/*
 * Written for the build (the first commit lacks it): the Yandex interstitial that DispatchRunnable
 * case 26 hands a loaded ad to. It keeps the ad and when it came; the screens waiting for one are
 * told once it is in.
 */
package unnamed;

import com.yandex.mobile.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdManager {
    private InterstitialAdManager() {
    }

    public static InterstitialAd interstitialAd;
    public static long loadTimeMillis;
    public static boolean isLoading;
    public static final List<Runnable> waiting = new ArrayList<>();

    static void onAdLoaded(InterstitialAd ad) {
        List<Runnable> toRun = new ArrayList<>(waiting);
        waiting.clear();
        for (Runnable listener : toRun) listener.run();
    }
}
