/*
 * Bottom sheet listing eight route sort orders. The row equal to the "arg_selected_sort" argument
 * gets the selected radio icon. Tapping any row reports its order to listener and closes the
 * sheet.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.rayo.routerecorder.R

class RouteSortBottomSheet : BottomSheetDialogFragment() {

    /**
     * Resolved on first use; it is null when there are no arguments or the value is not a
     * RouteSortOrder, and then every row shows as unselected.
     */
    private val selectedSort by lazy {
        arguments?.getSerializable("arg_selected_sort") as? RouteSortOrder
    }

    /**
     * Must be assigned before a row is tapped; reading this lateinit property unset throws.
     */
    lateinit var listener: SortListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.bottom_sheet_route_list_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.btnCloseSort).setOnClickListener { dismiss() }

        bindSortRow(view, R.id.rowDateNewest,        R.id.radioDateNewest,        RouteSortOrder.DATE_NEWEST)
        bindSortRow(view, R.id.rowDateOldest,        R.id.radioDateOldest,        RouteSortOrder.DATE_OLDEST)
        bindSortRow(view, R.id.rowDistanceLongest,   R.id.radioDistanceLongest,   RouteSortOrder.DISTANCE_LONGEST)
        bindSortRow(view, R.id.rowDistanceShortest,  R.id.radioDistanceShortest,  RouteSortOrder.DISTANCE_SHORTEST)
        bindSortRow(view, R.id.rowDurationLongest,   R.id.radioDurationLongest,   RouteSortOrder.DURATION_LONGEST)
        bindSortRow(view, R.id.rowDurationShortest,  R.id.radioDurationShortest,  RouteSortOrder.DURATION_SHORTEST)
        bindSortRow(view, R.id.rowNameAz,            R.id.radioNameAz,            RouteSortOrder.NAME_AZ)
        bindSortRow(view, R.id.rowNameZa,            R.id.radioNameZa,            RouteSortOrder.NAME_ZA)
    }

    /**
     * Sets the row's radio icon once, when the view is built; a tap does not change the icon,
     * because the sheet is dismissed right after notifying listener.
     */
    fun bindSortRow(view: View, rowId: Int, radioId: Int, sort: RouteSortOrder) {
        view.findViewById<ImageView>(radioId).setImageResource(
            if (sort == selectedSort) R.drawable.ic_radio_selected
            else R.drawable.ic_radio_unselected
        )
        view.findViewById<View>(rowId).setOnClickListener {
            listener.onSortSelected(sort)
            dismiss()
        }
    }

}
