/*
 * Written for the build (the first commit names it and lacks it): the saved-routes list's swipe, as
 * RouteListFragment wires it (the list's item-touch listener, also handed to the adapter). Dragging a
 * card (cardSavedRoute) to the left slides it aside over its rename/delete actions (llSwipeActions);
 * let go past half their width it stays open, else it slides back. One card is open at a time; a
 * touch elsewhere, a scroll or a rebind closes it.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.rayo.routerecorder.R
import kotlin.math.abs

class RouteSwipeCallback(val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
    private val touchSlop = ViewConfiguration.get(recyclerView.context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var touchedRow: View? = null
    private var dragging = false

    /** The row whose card is slid open, or null. */
    var openRow: View? = null
        private set

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                touchedRow = rv.findChildViewUnder(e.x, e.y)
                if (openRow != null && openRow !== touchedRow) closeOpenRow()
                startTranslation = touchedRow?.findViewById<View>(R.id.cardSavedRoute)?.translationX ?: 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (touchedRow != null && abs(dx) > touchSlop && abs(dx) > abs(e.y - downY)) {
                    dragging = true
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val row = touchedRow ?: return
        val card = row.findViewById<View>(R.id.cardSavedRoute) ?: return
        val width = actionsWidth(row)
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> card.translationX = (startTranslation + e.x - downX).coerceIn(-width, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (card.translationX < -width / 2) {
                    card.animate().translationX(-width).start()
                    openRow = row
                } else {
                    card.animate().translationX(0f).start()
                    if (openRow === row) openRow = null
                }
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    /** Slides the open card back over its actions. */
    fun closeOpenRow() {
        openRow?.findViewById<View>(R.id.cardSavedRoute)?.animate()?.translationX(0f)?.start()
        openRow = null
    }

    /** Shows a row closed when the adapter binds it (a recycled row may have been open). */
    fun resetRow(row: View) {
        if (openRow === row) openRow = null
        row.findViewById<View>(R.id.cardSavedRoute)?.translationX = 0f
    }

    private fun actionsWidth(row: View): Float =
        row.findViewById<View>(R.id.llSwipeActions)?.width?.toFloat() ?: 0f
}
