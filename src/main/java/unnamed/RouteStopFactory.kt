package unnamed

import com.ralvedor.model.RouteStop

/**
 * Written for the build: a stop read from a GeoJSON Point feature (RouteUtils.readFeatureCollection
 * names it RouteStopFactory.create), made as RouteStop's defaults make it: a new id, the time of
 * reading, and an empty name or note where the feature gives none.
 */
object RouteStopFactory {
    @JvmStatic
    fun create(latitude: Double, longitude: Double, name: String?, note: String?, timestamp: String?): RouteStop =
        RouteStop(latitude = latitude, longitude = longitude, name = name ?: "", note = note ?: "", timestamp = timestamp)
}
