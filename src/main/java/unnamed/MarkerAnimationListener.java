/*
 * Written for the build: the frame listener of the follow-route marker animation that
 * The merged SuspendTaskLambda (case 1) starts for each fix after the first.
 * Each frame moves the marker from the previous position and bearing to the new ones, keeps them on
 * the activity as the origin of the next animation, and keeps the camera on the marker while the
 * activity follows it (autoFollow, which a user gesture turns off and the my-location button on).
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ralvedor.activities.FollowRouteActivity;

public final class MarkerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final LatLng from;
    public final LatLng to;
    public final FollowRouteActivity activity;
    public final float fromBearing;
    public final float toBearing;
    public final Marker marker;

    public MarkerAnimationListener(LatLng from, LatLng to, FollowRouteActivity activity, float fromBearing, float toBearing, Marker marker) {
        this.from = from;
        this.to = to;
        this.activity = activity;
        this.fromBearing = fromBearing;
        this.toBearing = toBearing;
        this.marker = marker;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float t = animation.getAnimatedFraction();
        LatLng position = new LatLng(from.latitude + (to.latitude - from.latitude) * t,
                from.longitude + (to.longitude - from.longitude) * t);
        // The bearing turns the short way round: from 350 to 10 degrees it passes 0, not 180.
        float delta = ((toBearing - fromBearing) % 360f + 540f) % 360f - 180f;
        float bearing = (fromBearing + delta * t + 360f) % 360f;
        marker.setPosition(position);
        marker.setRotation(bearing);
        activity.lastLocation = position;
        activity.bearing = bearing;
        GoogleMap map = activity.map;
        if (activity.autoFollow && map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }
}
