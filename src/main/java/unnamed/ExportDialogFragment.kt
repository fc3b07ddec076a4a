/*
 * Written for the build (the first commit lacks it): the route chooser of the import/export
 * screen's GPX, KML and GeoJSON export (ImportExportFragment.showExportDialog sets routes,
 * exportType 4/5/7 and listener). Made after its older twin com/ralvedor/dialogs/ExportGpxKmlDialog
 * on the same layout: the routes in a radio list (MultiViewAdapter type 2, whose rows mark the one
 * tapped route selected); OK hands the selected route to the listener and closes, with none
 * selected an error shows; Cancel closes.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralvedor.baseClasses.BaseDialogFragment
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportDialogFragment : BaseDialogFragment<DialogExportGpxKmlBinding>() {
    var routes: ArrayList<LocationRoute> = ArrayList()
    var exportType: Int = 0
    var listener: ExportDialogListener? = null
    @JvmField
    var routeAdapter: MultiViewAdapter? = null

    override fun getLayoutId(): Int = R.layout.dialog_export_gpx_kml

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvRouteNames.layoutManager = LinearLayoutManager(mActivity)
        routeAdapter = MultiViewAdapter(routes)
        binding.rvRouteNames.adapter = routeAdapter
        binding.tvTitle.text = getString(
            when (exportType) {
                4 -> R.string.export_gpx
                5 -> R.string.export_kml
                else -> R.string.export_geojson
            }
        )
        binding.btnOk.text = getString(R.string.ok)
        binding.btnCancel.text = getString(R.string.cancel)
        binding.btnOk.setOnClickListener {
            val route = routes.firstOrNull { it.isSelected }
            if (route == null) {
                DialogUtils.showMessageDialog(mActivity, getString(R.string.error), getString(R.string.no_route_selected), getString(R.string.ok))
                return@setOnClickListener
            }
            listener?.onSave(route, exportType)
            dismiss()
        }
        binding.btnCancel.setOnClickListener { dismiss() }
    }
}

/** The export dialog's listener on the import/export screen: the chosen route is exported in the task's format. */
class ExportDialogListener(val fragment: ImportExportFragment) {
    fun onSave(route: LocationRoute, exportType: Int) {
        // exportRoute's formats: 0 GPX, 1 KML, 2 GeoJSON.
        val format = when (exportType) {
            4 -> 0
            5 -> 1
            else -> 2
        }
        fragment.launch(Dispatchers.Main) { fragment.exportRoute(route, format) }
    }
}
