/*
 * Written for the build: the delayed steps of PlayRouteActivity. 0 adds the map fragment and asks
 * for the map; 1 fits the camera to the route; 2 starts the replay once the route is loaded; 6 is
 * the map-load timeout, which goes on to the ads.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.SupportMapFragment;
import com.ralvedor.activities.PlayRouteActivity;
import com.rayo.routerecorder.R;

public final class PlaybackTask implements Runnable {
    public final PlayRouteActivity activity;
    public final int kind;

    public PlaybackTask(PlayRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Starts the replay a moment later, unless it has started; one start is kept pending. */
    public static void scheduleStart(PlayRouteActivity activity) {
        activity.cancelPendingTask();
        activity.pendingTask = new PlaybackTask(activity, 2);
        activity.handler.postDelayed(activity.pendingTask, 600L);
    }

    @Override
    public void run() {
        PlayRouteActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        switch (kind) {
            case 0: {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager.findFragmentById(R.id.mapFragmentContainer) != null) return;
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commitNowAllowingStateLoss();
                mapFragment.getMapAsync(activity);
                return;
            }
            case 1:
                activity.delayedTask = null;
                activity.fitRouteBounds();
                return;
            case 2:
                activity.pendingTask = null;
                if (activity.isRouteLoaded && !activity.hasStarted) {
                    activity.hasStarted = true;
                    activity.startPlayback();
                }
                return;
            default:
                activity.loadAds();
        }
    }
}
