package unnamed;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * A route as the follow-route guidance measures it: its track points, its first and last point, and for each point
 * the distance along the route from the start (metres), the last of which is the route's length.
 */
public final class RouteData {
    public final List<LocationPointData> points;
    public final LatLng start;
    public final LatLng end;
    public final double[] cumulativeDistances;
    public final double totalLength;

    /** points holds at least one point. */
    public RouteData(List<LocationPointData> points) {
        this.points = points;
        LocationPointData first = points.get(0);
        LocationPointData last = points.get(points.size() - 1);
        start = new LatLng(first.latitude, first.longitude);
        end = new LatLng(last.latitude, last.longitude);
        cumulativeDistances = new double[points.size()];
        float[] result = new float[1];
        for (int i = 1; i < points.size(); i++) {
            LocationPointData a = points.get(i - 1);
            LocationPointData b = points.get(i);
            Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
            cumulativeDistances[i] = cumulativeDistances[i - 1] + result[0];
        }
        totalLength = cumulativeDistances[points.size() - 1];
    }
}
