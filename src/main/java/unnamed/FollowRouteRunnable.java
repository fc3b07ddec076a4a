/*
 * Written for the build: FollowRouteActivity's posted steps. 0 keeps the route panel clear of the
 * map's controls (the map's bottom padding is the panel's height); 2 adds the map fragment and asks
 * for the map; 4 is the map-load timeout, which goes on to the ad and the route.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.ralvedor.activities.FollowRouteActivity;
import com.rayo.routerecorder.R;

public final class FollowRouteRunnable implements Runnable {
    public final FollowRouteActivity activity;
    public final int kind;

    public FollowRouteRunnable(FollowRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        FollowRouteActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed()) return;
        switch (kind) {
            case 0: {
                GoogleMap map = activity.map;
                if (map == null) return;
                int top = activity.getResources().getDimensionPixelSize(R.dimen.map_top_padding);
                map.setPadding(16, top, 16, activity.binding.followRoutePanel.getHeight());
                return;
            }
            case 2: {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager.findFragmentById(R.id.mapFragmentContainer) != null) return;
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                fragmentManager.beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commitNowAllowingStateLoss();
                mapFragment.getMapAsync(activity);
                return;
            }
            default:
                activity.loadMapAndBanner();
        }
    }
}
