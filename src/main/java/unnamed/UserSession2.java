/*
 * Written for the build: RouteRecordApp's companion as its callers name it (the first commit's
 * UserSession2 mixes it with library helpers): getInstance, app and getApp give the running app;
 * logDebug is In-App Messaging's debug log (DispatchRunnable2 case 0).
 */
package unnamed;

import android.util.Log;

import com.ralvedor.RouteRecordApp;

public final class UserSession2 {
    private UserSession2() {
    }

    public static RouteRecordApp getInstance() {
        return RouteRecordApp.instance;
    }

    public static RouteRecordApp app() {
        return RouteRecordApp.instance;
    }

    public static RouteRecordApp getApp() {
        return RouteRecordApp.instance;
    }

    public static void logDebug(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }
}
