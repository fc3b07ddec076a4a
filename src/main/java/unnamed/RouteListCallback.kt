/*
 * Written for the build (the first commit names it and lacks it): the saved-routes screen's
 * callbacks, by case. 0 observes the view model's saved routes, 1 its list events, and 2 is told the
 * order picked in the sort sheet (ClickDispatcher 18 hands it to the sheet). Each reloads the list.
 */
package unnamed

import androidx.lifecycle.Observer
import com.ralvedor.entity.LocationRoute

class RouteListCallback(private val fragment: RouteListFragment, val kind: Int) : Observer<Any?>, SortListener {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.routes = (value as List<LocationRoute>?) ?: emptyList()
                fragment.reloadRoutes(false)
            }
            // An event asks for every card to be bound again, even those whose route did not change.
            else -> fragment.reloadRoutes(true)
        }
    }

    override fun onSortSelected(sort: RouteSortOrder) {
        fragment.sortOrder = sort
        MapPrefs.put(sort.name, "pref_route_list_sort")
        fragment.reloadRoutes(false)
    }
}
