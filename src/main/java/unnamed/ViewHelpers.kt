/*
 * Written for the build: RecordRouteFragment's edge-to-edge insets. The first commit lacks the
 * class. The status-bar inset goes to the top views, the navigation-bar inset to the bottom one,
 * each added to what the layout gives them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object ViewHelpers {
    @JvmStatic
    fun applyTopInsetPadding(view: View) {
        val top = view.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, v.paddingRight, v.paddingBottom)
            insets
        }
    }

    @JvmStatic
    fun applyTopInsetMargin(view: View) {
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val top = lp.topMargin
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            (v.layoutParams as ViewGroup.MarginLayoutParams).topMargin = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.requestLayout()
            insets
        }
    }

    /** kind: the case id the first commit passes (13, the bottom bar of the home screen). */
    @JvmStatic
    fun applyBottomInset(kind: Int, view: View) {
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
            insets
        }
    }
}
