/*
 * Written for the build: PlayRouteActivity's map-loaded callback, the piece of the merged
 * MultiTaskWrapper (case 22). MultiTaskWrapper is in the build now and the screen uses it; this copy
 * stays unused.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.ralvedor.activities.PlayRouteActivity;
import com.ralvedor.entity.LocationRoute;

import kotlin.jvm.internal.Intrinsics;

public final class PlayRouteMapLoadedCallback implements GoogleMap.OnMapLoadedCallback {
    public final PlayRouteActivity first;
    public final GoogleMap second;

    public PlayRouteMapLoadedCallback(PlayRouteActivity activity, GoogleMap map) {
        this.first = activity;
        this.second = map;
    }

    @Override
    public void onMapLoaded() {
        PlayRouteActivity activity = this.first;
        GoogleMap map = this.second;
        // Nothing is drawn once the activity is finishing or destroyed, or before its map
        // is set.
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.googleMap != null) {
            LocationRoute route = activity.route;
            if (route == null) {
                Intrinsics.throwUninitializedPropertyAccessException("route");
                throw null;
            }
            // An empty route UUID means there is nothing to load, so only the progress bar
            // is hidden. 8 is View.GONE.
            if (route.getLocationRouteUuid().length() == 0) {
                ActivityPlayRouteBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.progressBar.setVisibility(8);
            } else {
                RouteMapJob.launch(activity, map);
            }
            activity.refreshRouteUi();
        }
    }
}
