package unnamed

/**
 * One point of a route's track, latitude and longitude in degrees. GpxFiles called it GeoPoint.
 */
class LocationPointData(@JvmField val latitude: Double, @JvmField val longitude: Double)
