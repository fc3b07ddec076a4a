/*
 * Written for the build, in place of MiscUtils.distanceOfPoints (MiscUtils is a merged class that
 * stays out): the length in meters of a track, the sum of Location.distanceBetween over its
 * consecutive points, as that function sums it.
 */
package unnamed

import android.location.Location

object PointDistance {
    @JvmStatic
    fun distanceOfPoints(points: List<LocationPointData>): Float {
        var sum = 0f
        val results = FloatArray(1)
        for (i in 0 until points.size - 1) {
            Location.distanceBetween(points[i].latitude, points[i].longitude, points[i + 1].latitude, points[i + 1].longitude, results)
            sum += results[0]
        }
        return sum
    }
}
