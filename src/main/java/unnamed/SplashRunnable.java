/*
 * Written for the build: the steps SplashActivity posts (the first commit lacks this class).
 * 0: the splash delay has run out. 1: back from the background after the delay, the flow goes on.
 * 2: after the app-open ad (or without one) the next screen opens. 3: the ad took too long.
 * 4: an ad is ready to show. 5: no ad this time. 3 to 5 end the wait for the ad.
 */
package unnamed;

import com.ralvedor.activities.SplashActivity;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.onSplashTimeout();
                return;
            case 1:
                activity.proceedIfReady();
                return;
            case 2:
                activity.adPending = false;
                activity.navigateToNextScreen();
                return;
            default:
                activity.timeoutHandler.removeCallbacksAndMessages(null);
                activity.canShowAd = kind == 4;
                activity.proceedIfReady();
        }
    }
}
