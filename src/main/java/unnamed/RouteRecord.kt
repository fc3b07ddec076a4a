/*
 * Written for the build: one LocationRoute row as LocationPointGpxBackfill reads it before
 * converting the route's legacy points.
 */
package unnamed

class RouteRecord(
    @JvmField val uuid: String,
    @JvmField val name: String?,
    @JvmField val path: String?,
    @JvmField val filePath: String?,
    @JvmField val distanceMeters: Double?,
)
