package unnamed;

import android.util.Log;

/**
 * The app's named analytics sessions, written from its one caller: FollowRouteLocationService ends the
 * "follow_route" session on arrival and when it is destroyed (only once it marked the session as started). No
 * analytics back end is in the tree, so a session's end goes to the log.
 */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    public static void endSession(String name) {
        Log.i("Analytics", "session ended: " + name);
    }
}
