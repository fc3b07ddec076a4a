/*
 * Written for the build, in place of MiscUtils.distanceOfRecords (MiscUtils is a merged class that
 * stays out): the length in meters of recorded fixes, the sum of Location.distanceBetween over
 * consecutive records, as that function sums it.
 */
package unnamed

import android.location.Location
import com.ralvedor.entity.LocationRecord

object RouteMath {
    @JvmStatic
    fun totalDistance(records: List<LocationRecord>): Float {
        var sum = 0f
        val results = FloatArray(1)
        for (i in 0 until records.size - 1) {
            Location.distanceBetween(records[i].latitude, records[i].longitude, records[i + 1].latitude, records[i + 1].longitude, results)
            sum += results[0]
        }
        return sum
    }
}
