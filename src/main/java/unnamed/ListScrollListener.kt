/*
 * Written for the build (the first commit names it and lacks it): the saved-routes list's scroll
 * listener, ListScrollListener(fragment, 1). When the user starts scrolling the list, a card left
 * slid open on its rename/delete actions closes.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class ListScrollListener(private val fragment: RouteListFragment, val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) fragment.swipeCallback.closeOpenRow()
    }
}
