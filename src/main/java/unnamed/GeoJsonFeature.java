/*
 * Written for the build: one feature of a GeoJSON FeatureCollection as RouteUtils.readFeatureCollection
 * sorts them: a Point (a stop) or a line (a route candidate), with its properties.
 */
package unnamed;

import java.util.List;

public final class GeoJsonFeature {
    public final List points;
    public final GeoJsonProperties properties;
    public final boolean isPoint;

    public GeoJsonFeature(List points, GeoJsonProperties properties, boolean isPoint) {
        this.points = points;
        this.properties = properties;
        this.isPoint = isPoint;
    }
}
