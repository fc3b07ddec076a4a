/*
 * Written for the build: the full-screen content callback of the Google app-open ad SplashActivity
 * shows (the first commit lacks it; DispatchRunnable2 case 5 holds its end). When the ad is closed
 * or can't show, DispatchRunnable2 case 5 takes the cover down and the splash goes on (then).
 */
package unnamed;

import android.app.Activity;

public final class AppOpenContentCallback {
    private final Runnable then;
    private final Activity activity;

    public AppOpenContentCallback(Runnable then, Activity activity) {
        this.then = then;
        this.activity = activity;
    }

    public void onAdDismissedFullScreenContent() {
        end();
    }

    public void onAdFailedToShowFullScreenContent(Object error) {
        end();
    }

    private void end() {
        new DispatchRunnable2(5, activity, then).run();
    }
}
