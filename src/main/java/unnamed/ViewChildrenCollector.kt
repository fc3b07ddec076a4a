package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * Yields the view itself, then all of its descendants.
 */
suspend fun SequenceScope<View>.collectViewChildren(view: View) {
    yield(view)
    if (view is ViewGroup) {
        // descendants is a lazy sequence, so the subtree is walked only as far as the consumer
        // reads.
        yieldAll(view.descendants)
    }
}
