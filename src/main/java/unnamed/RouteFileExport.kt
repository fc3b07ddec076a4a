/*
 * Written for the build (the first commit lacks them): what RouteExportCoroutine
 * (ImportExportFragment.exportRoute) calls. exportFile writes one route to the public Documents
 * folder as KmlHelper.exportKML does, named after the route: 0 GPX (the route's stored GPX file,
 * copied), 1 KML (KmlHelper.exportKML), 2 GeoJSON (RouteUtils.exportGeoJsonForRoute, with the
 * route's stops as the shared RouteViewModel loads them). AlertUtils.showInfoDialog shows the
 * outcome with one button; IOCallBack is the button's listener as the coroutine builds it (fragment, format + 1);
 * nothing in the tree shows more of it than that.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.util.Log
import com.ralvedor.entity.LocationRoute
import com.ralvedor.helpers.ExportResult
import com.ralvedor.helpers.KmlHelper
import java.io.File

suspend fun ImportExportFragment.exportFile(route: LocationRoute, format: Int): ExportResult {
    val context = mActivity.applicationContext
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    return try {
        when (format) {
            0 -> {
                val source = GpxFiles.resolveRouteFile(context, route) ?: return ExportResult(false, "GPX export error")
                dir.mkdirs()
                val name = (route.routeName ?: "route").replace(File.separatorChar, '_') + ".gpx"
                source.copyTo(File(dir, name), overwrite = true)
                ExportResult(true, "GPX exported successfully", name)
            }
            1 -> {
                val points = GpxFiles.readRoutePoints(context, route).filterIsInstance<LocationPointData>()
                if (points.isEmpty()) return ExportResult(false, "KML export error")
                val result = KmlHelper.exportKML(route, points)
                ExportResult(result.success, result.message, route.routeName + ".kml")
            }
            else -> RouteUtils.exportGeoJsonForRoute(context, route, routeViewModel.loadStops(route))
        }
    } catch (e: Exception) {
        Log.e("RouteFileExport", "export failed", e)
        ExportResult(false, "Export error")
    }
}

object AlertUtils {
    @JvmStatic
    fun showInfoDialog(context: Context?, title: String, message: String, positive: String, callback: IOCallBack) {
        if (context != null) DialogUtils.showMessageDialog(context, title, message, positive)
    }
}

class IOCallBack(val fragment: ImportExportFragment, val kind: Int)
