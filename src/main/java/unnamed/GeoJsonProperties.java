/*
 * Written for the build: the "properties" of a GeoJSON feature as RouteUtils.readFeatureProperties
 * reads them: the route's name, distance, duration and times, and a stop's note and timestamp.
 */
package unnamed;

public final class GeoJsonProperties {
    public final String name;
    public final Double distanceMeters;
    public final Double durationSeconds;
    public final String startedAt;
    public final String endedAt;
    public final String note;
    public final String timestamp;

    public GeoJsonProperties(String name, Double distanceMeters, Double durationSeconds, String startedAt, String endedAt,
                             String note, String timestamp) {
        this.name = name;
        this.distanceMeters = distanceMeters;
        this.durationSeconds = durationSeconds;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.note = note;
        this.timestamp = timestamp;
    }
}
