/*
 * Written for the build (the first commit lacks it): the row click of item_import_list, which
 * RouteItemBinding implements; viewId is the source id of the clicked view (1, the row).
 */
package unnamed

fun interface RouteSelectionListener {
    fun onRouteSelected(viewId: Int)
}
