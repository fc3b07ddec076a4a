/*
 * Bottom sheet that highlights the stored map type and lets the user pick a new one. onViewCreated
 * reads the stored value and highlights the matching frame. It also wires each row to a click
 * listener that holds the sheet, the view and the row's index.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rayo.routerecorder.R

/** Bottom sheet for choosing the map type; the choice is stored under "pref_map_type". */
class MapTypeSheet : BottomSheetDialogFragment() {

    var listener: MapTypeListener? = null

    /**
     * Saves the choice first, then notifies the listener, then closes the sheet.
     */
    fun selectMapType(mapType: Int) {
        MapPrefs.put(mapType, "pref_map_type")
        listener?.invoke(mapType)
        dismiss()
    }

    /**
     * Swaps the frame's background between the selected and normal drawables.
     */
    fun setItemSelected(view: View, id: Int, selected: Boolean) {
        view.findViewById<FrameLayout>(id).background = requireContext()
            .getDrawable(if (selected) R.drawable.map_type_item_selected else R.drawable.map_type_item_normal)
    }

    override fun getTheme(): Int = R.style.StopSheetDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_map_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val stored = MapPrefs.prefs.all["pref_map_type"]
        // With no stored value, code 1 is used, so the roadmap row is highlighted.
        val mapType = ((stored ?: 1) as Number).toInt()
        // Codes 1 to 4 match roadmap, satellite, terrain and hybrid. A value outside 1 to 4
        // highlights no row.
        setItemSelected(view, R.id.flRoadmap, mapType == 1)
        setItemSelected(view, R.id.flSatellite, mapType == 2)
        setItemSelected(view, R.id.flHybrid, mapType == 4)
        setItemSelected(view, R.id.flTerrain, mapType == 3)
        // Listener indexes 0 to 3 follow the row order, not the stored codes.
        view.findViewById<LinearLayout>(R.id.llRoadmap).setOnClickListener(MapTypeClickListener(this, view, 0))
        view.findViewById<LinearLayout>(R.id.llSatellite).setOnClickListener(MapTypeClickListener(this, view, 1))
        view.findViewById<LinearLayout>(R.id.llHybrid).setOnClickListener(MapTypeClickListener(this, view, 2))
        view.findViewById<LinearLayout>(R.id.llTerrain).setOnClickListener(MapTypeClickListener(this, view, 3))
    }
}
