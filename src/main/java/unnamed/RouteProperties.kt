package unnamed

/**
 * Written for the build: the "properties" object of a GeoJSON route feature as
 * RouteFileUtils.readFeatureProperties reads it (texts trimmed, blank ones null).
 */
class RouteProperties(
    @JvmField val name: String?,
    @JvmField val distanceMeters: Double?,
    @JvmField val durationSeconds: Double?,
    @JvmField val startedAt: String?,
    @JvmField val endedAt: String?,
)
