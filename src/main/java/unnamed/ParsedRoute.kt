package unnamed

/**
 * Written for the build: a route read from a GeoJSON file by RouteFileUtils.parseGeoJsonRoute,
 * its track (two points at least, consecutive duplicates dropped) and the properties of its
 * feature, each null when the file does not give it.
 */
class ParsedRoute(
    @JvmField val points: List<LocationPointData>,
    @JvmField val name: String?,
    @JvmField val distanceMeters: Double?,
    @JvmField val durationSeconds: Double?,
    @JvmField val startedAt: String?,
    @JvmField val endedAt: String?,
)
