/*
 * Written for the build: AdvanceDrawerLayout's drawer listener. A drawer that moves becomes the
 * layout's drawer view, the one onConfigurationChanged resets and restyles.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralvedor.helpers.drawerbehavior.AdvanceDrawerLayout;

public final class DrawerStateListener extends DrawerLayout.SimpleDrawerListener {
    private final AdvanceDrawerLayout drawerLayout;

    public DrawerStateListener(AdvanceDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        drawerLayout.setDrawerView(drawerView);
    }
}
