/*
 * Written for the build: a GeoJSON "geometry" object as RouteUtils.readGeometry reads it, its type
 * and its positions (one point for a Point, the longest part for a MultiLineString).
 */
package unnamed;

import java.util.List;

public final class GeoJsonGeometry {
    public final String type;
    public final List coordinates;

    public GeoJsonGeometry(String type, List coordinates) {
        this.type = type;
        this.coordinates = coordinates;
    }
}
