/*
 * Written for the build: the drawer case (kind 1) of the merged DispatchRunnable2, which
 * AdvanceDrawerLayout posts after opening a drawer; it styles the content for that drawer. The
 * merged class is now in the build and AdvanceDrawerLayout posts it; this copy is unused.
 */
package unnamed;

import android.view.View;

import com.ralvedor.helpers.drawerbehavior.AdvanceDrawerLayout;

public final class DrawerRunnable implements Runnable {
    private final AdvanceDrawerLayout drawerLayout;
    private final View drawerView;

    /** kind is always 1 here, the drawer-effect case of DispatchRunnable2. */
    public DrawerRunnable(int kind, AdvanceDrawerLayout drawerLayout, View drawerView) {
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
    }

    @Override
    public void run() {
        drawerLayout.applyDrawerStyle(drawerView);
    }
}
