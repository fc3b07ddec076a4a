/*
 * Written for the build: draws a route thumbnail for RouteThumbnailManager, a square bitmap of
 * sizePx with the track (LocationPointData points) as a line fitted inside a small margin;
 * null with fewer than two points.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

object RouteThumbnailRenderer {
    fun render(context: Context, routeUuid: String, points: List<*>, sizePx: Int): Bitmap? {
        val track = points.filterIsInstance<LocationPointData>()
        if (track.size < 2) return null
        val minLat = track.minOf { it.latitude }
        val maxLat = track.maxOf { it.latitude }
        val minLon = track.minOf { it.longitude }
        val maxLon = track.maxOf { it.longitude }
        val margin = sizePx * 0.1f
        val span = maxOf(maxLat - minLat, maxLon - minLon).takeIf { it > 0.0 } ?: 1.0
        val scale = (sizePx - 2 * margin) / span
        val path = Path()
        track.forEachIndexed { i, p ->
            val x = (margin + (p.longitude - minLon) * scale).toFloat()
            val y = (sizePx - margin - (p.latitude - minLat) * scale).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawPath(path, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = maxOf(2f, sizePx / 50f)
                color = Color.rgb(0x1E, 0x88, 0xE5)
            })
        }
        return bitmap
    }
}
