/*
 * Written for the build (the first commit lacks it): the merged comparator that SuspendTask case 0
 * sorts the saved routes with. Its kind is the sort key: 9 to 12 ascending and 13 to 16 descending,
 * by start time, distance, duration and name (case-insensitive), the orders of the sort sheet
 * (ReloadCoroutine.filterAndSort orders them alike).
 */
package unnamed

import com.ralvedor.entity.LocationRoute

class SortKeyComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val x = a as LocationRoute
        val y = b as LocationRoute
        return when (kind) {
            9 -> compareValues(x.startedAt, y.startedAt)
            10 -> compareValues(x.distanceMeters ?: 0.0, y.distanceMeters ?: 0.0)
            11 -> compareValues(x.durationSeconds ?: 0.0, y.durationSeconds ?: 0.0)
            12 -> String.CASE_INSENSITIVE_ORDER.compare(x.routeName.orEmpty(), y.routeName.orEmpty())
            in 13..16 -> SortKeyComparator(kind - 4).compare(b, a)
            else -> throw IllegalArgumentException("sort key $kind")
        }
    }
}
