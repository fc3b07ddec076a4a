/*
 * Written for the build: the end of PlayRouteActivity's opening camera move; the replay then runs
 * from the current position, also when the move was cut short.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.ralvedor.activities.PlayRouteActivity;

public final class CameraCallback implements GoogleMap.CancelableCallback {
    public final PlayRouteActivity activity;

    public CameraCallback(PlayRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.animateTo(activity.playbackProgress);
    }

    @Override
    public void onCancel() {
        onFinish();
    }
}
