/*
 * Written for the build: the recovered code reaches the app object as AppContext.get() (elsewhere
 * RouteUtils.getRouteRecordApp()); RouteRecordApp keeps the running instance.
 */
package unnamed;

import com.ralvedor.RouteRecordApp;

public final class AppContext {
    private AppContext() {
    }

    public static RouteRecordApp get() {
        return RouteRecordApp.instance;
    }
}
