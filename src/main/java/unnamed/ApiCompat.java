/*
 * Static helpers, each making one call to a View or Service method overload from a newer platform
 * API level, with no version check inside, so the caller decides when each may run. The three
 * foreground starters differ only in the service and the notification id (1001, 1002, 1003), which
 * keeps each service's ongoing notification separate.
 */
package unnamed;

import android.app.Notification;
import android.view.View;

import com.ralvedor.service.FollowRouteLocationService;
import com.ralvedor.service.ForegroundLocationService;
import com.ralvedor.service.LiveLocationShareService;

public abstract class ApiCompat {
    public static void noop() {
    }

    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void startFollowRouteForeground(FollowRouteLocationService followRouteLocationService, Notification notification) {
        // The third argument 8 is the platform's location foreground-service type, the same for
        // all three services.
        followRouteLocationService.startForeground(1002, notification, 8);
    }

    public static void startLocationForeground(ForegroundLocationService foregroundLocationService, Notification notification) {
        foregroundLocationService.startForeground(1001, notification, 8);
    }

    public static void startLiveShareForeground(LiveLocationShareService liveLocationShareService, Notification notification) {
        liveLocationShareService.startForeground(1003, notification, 8);
    }
}
