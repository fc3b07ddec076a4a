/*
 * Written for the build (the first commit lacks it): the merged predicate that SuspendTask case 0
 * filters the saved routes with: with an empty query every route is kept, otherwise those whose
 * name holds the query, case ignored.
 */
package unnamed

import com.ralvedor.entity.LocationRoute

class ContainsPredicate(private val query: String, @Suppress("unused") private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean =
        query.isEmpty() || (item as LocationRoute).routeName?.contains(query, true) == true
}
