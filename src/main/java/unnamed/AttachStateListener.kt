/*
 * Written for the build: the app's attach listener that ViewUtils2.requestInsetsWhenAttached
 * installs (kind 0): once the view is attached it stops listening and asks for the window insets.
 */
package unnamed

import android.view.View

class AttachStateListener(private val kind: Int) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
