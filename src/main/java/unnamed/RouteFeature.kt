package unnamed

/**
 * Written for the build: one GeoJSON feature that RouteFileUtils.parseGeoJsonRoute weighs, its
 * line of points and its properties (null when the feature has none).
 */
class RouteFeature(@JvmField val points: ArrayList<LocationPointData>, @JvmField val properties: RouteProperties?)
