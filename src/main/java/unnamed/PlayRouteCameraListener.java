/*
 * Written for the build: PlayRouteActivity's camera-move listener, the piece of the merged
 * MultiDispatchCallback (case 8; that class stays out of the build) that the screen needs. Only a
 * user gesture turns camera following off.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.ralvedor.activities.PlayRouteActivity;

public final class PlayRouteCameraListener implements GoogleMap.OnCameraMoveStartedListener {
    public final PlayRouteActivity activity;

    public PlayRouteCameraListener(PlayRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // Only a user gesture turns off location following; camera moves made by the app keep it on.
        if (reason == 1) {
            activity.cameraFollowEnabled = false;
            activity.updateNavigateButton(false);
        }
    }
}
