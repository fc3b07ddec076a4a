/*
 * Written for the build: what AdvanceDrawerLayout.applyDrawerStyle does when its settings already
 * hold an entry for the drawer's side.
 */
package unnamed;

import android.util.Log;

public final class DrawerUtils {
    private DrawerUtils() {
    }

    /** Logs that a second drawer was styled for a side that already has one. */
    public static void onDuplicateDrawer() {
        Log.w("AdvanceDrawerLayout", "a drawer is already styled for this side");
    }
}
