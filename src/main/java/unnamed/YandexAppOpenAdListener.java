/*
 * Written for the build: the events of the Yandex app-open ad SplashActivity shows (the first commit
 * lacks it; DispatchTask2 case 22 holds its end). When the ad is closed or can't show, the listener
 * is detached, the cover comes down and the splash goes on (then).
 */
package unnamed;

import android.app.Activity;

import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.common.AdError;

public final class YandexAppOpenAdListener implements AppOpenAdEventListener {
    private final AppOpenAd ad;
    private final Activity activity;
    private final Runnable then;

    public YandexAppOpenAdListener(AppOpenAd ad, Activity activity, Runnable then) {
        this.ad = ad;
        this.activity = activity;
        this.then = then;
    }

    @Override
    public void onAdDismissed() {
        end();
    }

    @Override
    public void onAdFailedToShow(AdError error) {
        end();
    }

    private void end() {
        ad.setAdEventListener(null);
        AdShowHelper.removeOverlay(activity);
        then.run();
    }
}
