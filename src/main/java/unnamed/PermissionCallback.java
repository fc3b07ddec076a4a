/*
 * Written for the build: runs when FollowRouteActivity's interstitial is over (kind 12), shown or
 * not: the loading dialog goes and the route is drawn on the map, if the map is there.
 */
package unnamed;

import com.ralvedor.activities.FollowRouteActivity;

public final class PermissionCallback implements Runnable {
    public final FollowRouteActivity activity;
    public final int kind;

    public PermissionCallback(FollowRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        FollowRouteActivity activity = this.activity;
        if (activity.dialog != null) activity.dialog.dismiss();
        activity.dialog = null;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        if (activity.map != null) activity.loadRouteOnMap(activity.map);
    }
}
