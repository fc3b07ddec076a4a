/*
 * Written for the build: what RouteUtils.readFeatureCollection keeps of a "features" array, the
 * longest line as the route and the Point features as its stops.
 */
package unnamed;

import java.util.List;

public final class ParsedFeatures {
    public final GeoJsonFeature route;
    public final List stops;

    public ParsedFeatures(GeoJsonFeature route, List stops) {
        this.route = route;
        this.stops = stops;
    }
}
