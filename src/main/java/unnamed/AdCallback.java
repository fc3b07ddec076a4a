/*
 * Written for the build: runs when PlayRouteActivity's interstitial is over (kind 23), shown or not:
 * the loading dialog goes and the replay is set to start.
 */
package unnamed;

import com.ralvedor.activities.PlayRouteActivity;

public final class AdCallback implements Runnable {
    public final PlayRouteActivity activity;
    public final int kind;

    public AdCallback(PlayRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlayRouteActivity activity = this.activity;
        if (activity.loadingDialog != null) activity.loadingDialog.dismiss();
        activity.loadingDialog = null;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        PlaybackTask.scheduleStart(activity);
    }
}
