/*
 * Written for the build: the actions of the "show a route" screen that the first commit names but
 * lacks, each with the constructor its caller uses.
 * - BillingDialogListener: the paywall's plan choice (monthly, yearly, lifetime) goes to the
 *   screen's purchase; the paywall closes.
 * - RouteActivityCallback: 0 a map type chosen on the map-type sheet, 1 the device's last location
 *   (the map moves there).
 * - RenameCallback: the renamed route is shown, marked for sync (as the saved-routes list's rename
 *   does) and stored (ShowRouteActivityCoroutine 0).
 * - RouteSuspendTask: stores a changed route in the database.
 * - ExportSheetFragment / ExportAction: the export sheet, whose rows (GPX, KML, GeoJSON, the route
 *   as an image) run the first commit's RouteActionClickListener with the row's index.
 * - CameraFitCallback: once the camera has fitted the route for the image, the snapshot is taken.
 * - ExportFileAction: writes the route's file for the chosen format into public Documents.
 * - showAlertDialog: the export's outcome in a one-button alert.
 * - RouteShareInfo / RouteTaskCoroutine: the texts of the shared image, and the image itself: the
 *   map snapshot with a panel of the route's name, date and stats, saved under cache/route_share
 *   and offered to the share sheet.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gpxparser.GpxParser
import com.gpxparser.model.Gpx
import com.gpxparser.model.Track
import com.gpxparser.model.TrackPoint
import com.gpxparser.model.TrackSegment
import com.gpxparser.model.Waypoint
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import com.ralvedor.helpers.ExportResult
import com.ralvedor.helpers.KmlHelper
import com.rayo.routerecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class BillingDialogListener(
    @Suppress("unused") private val kind: Int, private val activity: ShowRouteActivity,
    private val dialogHolder: Ref.ObjectRef<*>, @Suppress("unused") private val restore: Boolean,
) : RouteCallbacks {
    override fun onFinish() = buy("route_record_premium_monthly")
    override fun onPrepare() = buy("route_record_premium")
    override fun onStop() = buy("com.premium.onetime")
    override fun onReset() {}

    private fun buy(productId: String) {
        (dialogHolder.element as? SubscribeDialog)?.dismissAllowingStateLoss()
        activity.onPurchaseChecked(productId)
    }
}

class RouteActivityCallback(private val activity: ShowRouteActivity, private val kind: Int) :
    (Int) -> Unit, OnSuccessListener<Location?> {

    override fun invoke(mapType: Int) {
        activity.map?.mapType = mapType
    }

    override fun onSuccess(location: Location?) {
        if (kind != 1 || location == null) return
        val latLng = LatLng(location.latitude, location.longitude)
        activity.lastLocation = latLng
        activity.map?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f))
    }
}

class RenameCallback(private val activity: ShowRouteActivity) : SaveRouteListener {
    override fun onSave(name: String) {
        val route = activity.route
        route.routeName = name
        route.isSynced = false
        route.touchUpdatedAt()
        activity.binding.tvRouteTitle.text = name
        activity.binding.topToolbar.tvSubtitle.text = name
        activity.lifecycleScope.launch { ShowRouteActivityCoroutine(activity, 0).invoke(this) }
    }
}

class RouteSuspendTask(private val route: LocationRoute, private val viewModel: RouteViewModel, @Suppress("unused") private val kind: Int) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int =
        AppDatabase.getDatabase(viewModel.getApplication()).routesDao().update(route)
}

class ExportSheetFragment : BottomSheetDialogFragment() {
    /** Told the chosen row: 0 GPX, 1 KML, 2 GeoJSON, 3 the route as an image. */
    @JvmField
    var onExportSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_export_route, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.tvExportGpx, R.id.tvExportKml, R.id.tvExportGeoJson, R.id.tvExportShareImage).forEachIndexed { index, id ->
            view.findViewById<View>(id).setOnClickListener {
                dismiss()
                onExportSelected?.invoke(index)
            }
        }
    }
}

class ExportAction(private val activity: ShowRouteActivity, @Suppress("unused") private val kind: Int) : (Int) -> Unit {
    override fun invoke(choice: Int) = RouteActionClickListener(activity, choice).onClick(null)
}

class CameraFitCallback(
    private val map: com.google.android.gms.maps.GoogleMap, private val camera: com.google.android.gms.maps.model.CameraPosition,
    private val activity: ShowRouteActivity, private val points: List<*>, private val myLocation: Boolean,
) : com.google.android.gms.maps.GoogleMap.CancelableCallback {
    override fun onFinish() = ShowRouteActivity.scheduleMapSnapshot(map, camera, activity, points, myLocation)
    override fun onCancel() = ShowRouteActivity.scheduleMapSnapshot(map, camera, activity, points, myLocation)
}

class ExportFileAction(private val activity: ShowRouteActivity, private val task: Int) : suspend (CoroutineScope) -> ExportResult {
    override suspend fun invoke(scope: CoroutineScope): ExportResult {
        val route = activity.route
        val points = GpxFiles.readRoutePoints(activity, route).filterIsInstance<LocationPointData>()
        if (points.isEmpty()) return ExportResult(false, "The route has no points to export")
        if (task == 2) return KmlHelper.exportKML(route, points)
        val stops = activity.stopsController?.stops.orEmpty()
        val fileName = (route.routeName?.takeIf { it.isNotBlank() } ?: route.locationRouteUuid) + if (task == 0) ".geojson" else ".gpx"
        return try {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            dir.mkdirs()
            val file = File(dir, fileName)
            if (task == 0) {
                val line = JSONArray()
                points.forEach { line.put(JSONArray().put(it.longitude).put(it.latitude)) }
                val features = JSONArray().put(JSONObject().put("type", "Feature")
                    .put("properties", JSONObject().put("name", route.routeName.orEmpty()))
                    .put("geometry", JSONObject().put("type", "LineString").put("coordinates", line)))
                stops.forEach { stop ->
                    features.put(JSONObject().put("type", "Feature")
                        .put("properties", JSONObject().put("name", stop.name).put("note", stop.note).put("time", stop.isoTimestamp()))
                        .put("geometry", JSONObject().put("type", "Point").put("coordinates", JSONArray().put(stop.longitude).put(stop.latitude))))
                }
                file.writeText(JSONObject().put("type", "FeatureCollection").put("features", features).toString(2))
            } else {
                val gpx = Gpx()
                stops.forEach { stop ->
                    gpx.waypointList.add(Waypoint().apply {
                        latitude = stop.latitude.toString(); longitude = stop.longitude.toString()
                        name = stop.name.takeIf { it.isNotBlank() }; desc = stop.note.takeIf { it.isNotBlank() }; time = stop.isoTimestamp()
                    })
                }
                gpx.setTrack(Track().apply {
                    this.name = route.routeName
                    setTrackSegment(TrackSegment().apply {
                        trackPointList = points.map { p -> TrackPoint().apply { latitude = p.latitude.toString(); longitude = p.longitude.toString() } }
                    })
                })
                GpxParser().write(gpx, file)
            }
            ExportResult(true, if (task == 0) "GeoJSON exported" else "GPX exported", fileName)
        } catch (e: Exception) {
            ExportResult(false, "Export failed: " + e.message)
        }
    }
}

fun showAlertDialog(activity: Activity, title: String, message: String, button: String) {
    AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show()
}

class RouteShareInfo(
    @JvmField val name: String, @JvmField val savedOn: String, @JvmField val distance: String,
    @JvmField val duration: String, @JvmField val speed: String,
)

class RouteTaskCoroutine(
    private val activity: ShowRouteActivity, private val snapshot: Bitmap, private val info: RouteShareInfo,
    @Suppress("unused") completion: Any?, @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = withContext(Dispatchers.IO) {
            val card = drawCard()
            // SuspendTask case 3 saves it under route_share in the cache directory; one of the same name is overwritten.
            (SuspendTask(activity, card, "route_" + activity.route.locationRouteUuid + ".png", null, 3)
                as suspend CoroutineScope.() -> File).invoke(this)
        }
        activity.loadingDialog?.dismiss()
        if (activity.isFinishing || activity.isDestroyed) return
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, info.name).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(send, null))
    }

    /** The snapshot above a white panel with the name, the date and distance, time and speed. */
    private fun drawCard(): Bitmap {
        val density = activity.resources.displayMetrics.density
        val line = 24 * density
        val panel = (line * 4).toInt()
        val card = Bitmap.createBitmap(snapshot.width, snapshot.height + panel, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(card)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(snapshot, 0f, 0f, null)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 16 * density }
        val x = 16 * density
        var y = snapshot.height + line
        for (text in listOf(info.name, info.savedOn, info.distance + "   " + info.duration + "   " + info.speed)) {
            canvas.drawText(text, x, y, paint)
            y += line
        }
        return card
    }
}
