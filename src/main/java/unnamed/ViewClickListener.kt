package unnamed

import android.os.Bundle
import android.view.View

/**
 * Case 18 of the merged ClickDispatcher (out of the build with its ad-SDK cases), as its own
 * class: the saved-routes screen's sort button, ViewClickListener(fragment, 18). Each tap shows a
 * new sort sheet with the current order selected; the order picked goes to RouteListCallback(2), as
 * in the first commit, which stores it under "pref_route_list_sort" and sorts the list again.
 */
class ViewClickListener(private val fragment: RouteListFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val sheet = RouteSortBottomSheet()
        sheet.arguments = Bundle().apply { putSerializable("arg_selected_sort", fragment.sortOrder) }
        sheet.listener = RouteListCallback(fragment, 2)
        sheet.show(fragment.parentFragmentManager, "BottomSheetRouteListSort")
    }
}
