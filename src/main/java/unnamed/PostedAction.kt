/*
 * Case 13 of the merged DispatchRunnable (out of the build with its ad-SDK cases), as its own class:
 * RouteListFragment posts PostedAction(this, 13) from onResume. While the list is resumed and shown
 * it lets in-app messages show again (onPause suppresses them); on the first view of the process it
 * triggers the in-app event "route_list_viewed" and logs the analytics event of that name.
 */
package unnamed

import android.os.Bundle
import com.google.firebase.inappmessaging.FirebaseInAppMessaging

class PostedAction(private val fragment: RouteListFragment, val action: Int) : Runnable {
    override fun run() {
        if (!fragment.isResumed || fragment.isHidden) return
        // Exceptions are swallowed here so the trigger below still runs.
        try {
            FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        } catch (e: Exception) { }
        // The flag makes the trigger and the analytics event fire only on the first view.
        if (routeListViewed) return
        routeListViewed = true
        try {
            FirebaseInAppMessaging.getInstance().triggerEvent("route_list_viewed")
        } catch (e: Exception) { }
        AbstractErrorInfo.getInstance().logEvent(Bundle(), "route_list_viewed")
    }

    companion object {
        /** MiscUtils.routeListViewed of the first commit (read there, defined nowhere). */
        @JvmField
        var routeListViewed = false
    }
}
