package unnamed

import android.os.Bundle
import android.view.View

/**
 * Case 18 of the merged ClickDispatcher (out of the build with its ad-SDK cases), as its own
 * class: the saved-routes screen's sort button, ViewClickListener(fragment, 18). Each tap shows a
 * new sort sheet with the current order selected; the order picked is stored under
 * "pref_route_list_sort" and the list is sorted again.
 */
class ViewClickListener(private val fragment: RouteListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val sheet = RouteSortBottomSheet()
        sheet.arguments = Bundle().apply { putSerializable("arg_selected_sort", fragment.sortOrder) }
        sheet.listener = SortListener { sort ->
            fragment.sortOrder = sort
            MapPrefs.put(sort.name, "pref_route_list_sort")
            fragment.reloadRoutes(false)
        }
        sheet.show(fragment.parentFragmentManager, "BottomSheetRouteListSort")
    }
}
