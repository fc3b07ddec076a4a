package unnamed

/**
 * Written for the build: a route read from a GeoJSON file by RouteFileUtils.parseGeoJsonRoute or
 * RouteUtils.readFeatureCollection, its track (two points at least, consecutive duplicates dropped),
 * the properties of its feature, each null when the file does not give it, and its stops (the
 * Point features; RouteUtils only).
 */
class ParsedRoute @JvmOverloads constructor(
    @JvmField val points: List<LocationPointData>,
    @JvmField val name: String?,
    @JvmField val distanceMeters: Double?,
    @JvmField val durationSeconds: Double?,
    @JvmField val startedAt: String?,
    @JvmField val endedAt: String?,
    @JvmField val stops: List<*> = emptyList<Any>(),
)
