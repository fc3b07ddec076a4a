/*
 * Lets a whole view hierarchy be searched with sequence operators, starting from one root view.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/** Yields the view itself, then every descendant when it is a [ViewGroup]. */
internal class ViewGroupWalker(private val view: View) : Sequence<View> {

    override fun iterator(): Iterator<View> {
        // Each call builds a fresh lazy sequence, so the walker can be iterated more than once.
        return sequence {
            yield(view)
            if (view is ViewGroup) {
                yieldAll(view.descendants)
            }
        }.iterator()
    }
}
