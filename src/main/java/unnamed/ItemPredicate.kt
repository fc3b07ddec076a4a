package unnamed

import com.rayo.routerecorder.R

/**
 * Written for the build (the first commit lacks it): the merged menu-entry test of
 * RecordRouteActivity's drawer (used with removeAll), [kind] selecting it: 23 the "Sync now" entry
 * (dropped when signed out), 24 the text-ad entries (ids -1000 and below, replaced by a new ad list).
 */
class ItemPredicate(private val kind: Int) : (SideMenuItem) -> Boolean {
    override fun invoke(item: SideMenuItem): Boolean = when (kind) {
        23 -> item.id == R.id.syncNow
        24 -> item.id <= -1000
        else -> false
    }
}
