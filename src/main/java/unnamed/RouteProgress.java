package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A fix projected onto the followed route: how far along the route it lies (metres and share of the length), how
 * far from the route it is, the segment it lies on and the snapped position.
 */
public final class RouteProgress {
    public final double distanceAlongRoute;
    public final double fraction;
    public final double distanceFromRoute;
    public final int segmentIndex;
    public final LatLng position;

    public RouteProgress(double distanceAlongRoute, double fraction, double distanceFromRoute, int segmentIndex, LatLng position) {
        this.distanceAlongRoute = distanceAlongRoute;
        this.fraction = fraction;
        this.distanceFromRoute = distanceFromRoute;
        this.segmentIndex = segmentIndex;
        this.position = position;
    }
}
