/*
 * Written for the build: FollowRouteActivity's map events. A camera move made by the user stops
 * the camera from following the position; the loaded map goes on to the ad and the route.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.ralvedor.activities.FollowRouteActivity;

public final class MapEventListener implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback {
    public final FollowRouteActivity activity;

    public MapEventListener(FollowRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            activity.autoFollow = false;
            activity.updateNavigateButton(false);
        }
    }

    @Override
    public void onMapLoaded() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.loadMapAndBanner();
    }
}
