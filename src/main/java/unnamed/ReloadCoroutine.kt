/*
 * Written for the build (the first commit names it and lacks it): the saved-routes list's reload,
 * which RouteListFragment.reloadRoutes launches with the state it read. Off the main thread it keeps
 * the routes whose name holds the query (ignoring case) in the chosen order - the filter and sort of
 * SuspendTask case 0, which it runs (filterAndSort is the copy written while that class was out) - and works out the change from the rows
 * shown; on the main thread it hands the rows to the adapter. A forced reload binds every row again.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ReloadCoroutine(
    private val fragment: RouteListFragment,
    private val forced: Boolean,
    private val routes: List<Any?>,
    private val sort: RouteSortOrder,
    private val query: String,
    private val shown: MutableList<LocationRoute>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val (rows, diff) = withContext(Dispatchers.Default) {
            @Suppress("UNCHECKED_CAST")
            val rows = (SuspendTask(routes.filterIsInstance<LocationRoute>(), sort, query, null, 0)
                as suspend CoroutineScope.() -> List<LocationRoute>).invoke(this)
            rows to if (forced) null else DiffUtil.calculateDiff(RouteDiff(shown, rows))
        }
        val adapter = fragment.adapter
        adapter.items = rows.toMutableList()
        if (diff == null) adapter.notifyDataSetChanged() else diff.dispatchUpdatesTo(adapter)
    }

    /** Rows are the same route when their uuids match, and unchanged when the shown fields match. */
    private class RouteDiff(val old: List<LocationRoute>, val new: List<LocationRoute>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(o: Int, n: Int) = old[o].locationRouteUuid == new[n].locationRouteUuid
        override fun areContentsTheSame(o: Int, n: Int): Boolean {
            val a = old[o]
            val b = new[n]
            return a.routeName == b.routeName && a.startedAt == b.startedAt && a.distanceMeters == b.distanceMeters &&
                a.durationSeconds == b.durationSeconds && a.updatedAtDevice == b.updatedAtDevice
        }
    }

    companion object {
        fun filterAndSort(routes: List<LocationRoute>, sort: RouteSortOrder, query: String): List<LocationRoute> {
            val kept = routes.asSequence().filter { query.isEmpty() || (it.routeName?.contains(query, true) == true) }
            val comparator: Comparator<LocationRoute> = when (sort) {
                RouteSortOrder.DATE_NEWEST -> compareByDescending { it.startedAt }
                RouteSortOrder.DATE_OLDEST -> compareBy { it.startedAt }
                RouteSortOrder.DISTANCE_LONGEST -> compareByDescending { it.distanceMeters ?: 0.0 }
                RouteSortOrder.DISTANCE_SHORTEST -> compareBy { it.distanceMeters ?: 0.0 }
                RouteSortOrder.DURATION_LONGEST -> compareByDescending { it.durationSeconds ?: 0.0 }
                RouteSortOrder.DURATION_SHORTEST -> compareBy { it.durationSeconds ?: 0.0 }
                RouteSortOrder.NAME_AZ -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.routeName.orEmpty() }
                RouteSortOrder.NAME_ZA -> compareByDescending(String.CASE_INSENSITIVE_ORDER) { it.routeName.orEmpty() }
            }
            return kept.sortedWith(comparator).toList()
        }
    }
}
