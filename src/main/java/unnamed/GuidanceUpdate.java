package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * Progress along a followed route: the distance left to its end, the route segment the position lies on, and the
 * position snapped onto the route.
 */
public final class GuidanceUpdate {
    public final double distanceMeters;
    public final int segmentIndex;
    public final LatLng position;

    public GuidanceUpdate(double distanceMeters, int segmentIndex, LatLng position) {
        this.distanceMeters = distanceMeters;
        this.segmentIndex = segmentIndex;
        this.position = position;
    }
}
