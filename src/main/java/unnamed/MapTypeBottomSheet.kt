/*
 * Shows a bottom sheet of four map types, outlines the one matching a stored value, and turns a
 * tap into a GoogleMap type constant. onCreateView inflates the layout, and onViewCreated
 * highlights the current item and wires the four rows. Each row calls selectMapType, which stores
 * the type, tells the host and closes the sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.v0
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rayo.routerecorder.R

class MapTypeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set by the host before the sheet is shown; when it is null, a tap still stores the type and
     * dismisses the sheet.
     */
    var onMapTypeSelected: ((Int) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_map_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null result falls back to MAP_TYPE_NORMAL, so roadmap is highlighted; a non-numeric
        // result would throw ClassCastException at the cast.
        val savedType = ((v0.l(AnalyticsLogger.PREFS_NAME, "pref_map_type")
            ?: GoogleMap.MAP_TYPE_NORMAL) as Number).toInt()

        // For example, a stored MAP_TYPE_SATELLITE outlines only flSatellite, while a value
        // outside the four constants leaves all four frames normal.
        highlightItem(view, R.id.flRoadmap, savedType == GoogleMap.MAP_TYPE_NORMAL)
        highlightItem(view, R.id.flSatellite, savedType == GoogleMap.MAP_TYPE_SATELLITE)
        highlightItem(view, R.id.flHybrid, savedType == GoogleMap.MAP_TYPE_HYBRID)
        highlightItem(view, R.id.flTerrain, savedType == GoogleMap.MAP_TYPE_TERRAIN)

        view.findViewById<LinearLayout>(R.id.llRoadmap).setOnClickListener {
            selectMapType(GoogleMap.MAP_TYPE_NORMAL)
        }
        view.findViewById<LinearLayout>(R.id.llSatellite).setOnClickListener {
            selectMapType(GoogleMap.MAP_TYPE_SATELLITE)
        }
        view.findViewById<LinearLayout>(R.id.llHybrid).setOnClickListener {
            selectMapType(GoogleMap.MAP_TYPE_HYBRID)
        }
        view.findViewById<LinearLayout>(R.id.llTerrain).setOnClickListener {
            selectMapType(GoogleMap.MAP_TYPE_TERRAIN)
        }
    }

    /**
     * Uses requireContext, so it throws if called while the fragment is detached.
     */
    fun highlightItem(root: View, id: Int, selected: Boolean) {
        val frame = root.findViewById<FrameLayout>(id)
        frame.background = requireContext().getDrawable(
            if (selected) R.drawable.map_type_item_selected
            else R.drawable.map_type_item_normal
        )
    }

    /**
     * Uses the same key string as onViewCreated, and the callback runs before dismiss while the
     * sheet is still attached.
     */
    fun selectMapType(type: Int) {
        AnalyticsLogger.putPref(type, "pref_map_type")
        onMapTypeSelected?.invoke(type)
        dismiss()
    }
}
