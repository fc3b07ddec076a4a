/*
 * Written for the build: the map helpers the recording screen and the route's stop manager call,
 * which the first commit lacks: a numbered stop pin, and the bearing between two points for the
 * rotated position marker.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ralvedor.model.RouteStop
import com.rayo.routerecorder.R

object AppHelpers {
    /** Adds the stop as an orange disc showing its number, titled with its name (or "Stop n"). */
    @JvmStatic
    fun addStopMarker(context: Context, map: GoogleMap, stop: RouteStop, number: Int): Marker? {
        val size = (32 * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = context.getColor(R.color.stop_orange) }
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.color = android.graphics.Color.WHITE
        paint.textSize = size * 0.5f
        paint.textAlign = Paint.Align.CENTER
        canvas.drawText(number.toString(), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
        return map.addMarker(
            MarkerOptions()
                .position(LatLng(stop.latitude, stop.longitude))
                .title(stop.name.ifBlank { "Stop $number" })
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        )
    }

    /** Initial bearing in degrees (0 to 360) from one point to the next. */
    @JvmStatic
    fun bearingDegrees(from: LatLng, to: LatLng): Double {
        val a = Location("").apply { latitude = from.latitude; longitude = from.longitude }
        val b = Location("").apply { latitude = to.latitude; longitude = to.longitude }
        return ((a.bearingTo(b) + 360f) % 360f).toDouble()
    }
}
