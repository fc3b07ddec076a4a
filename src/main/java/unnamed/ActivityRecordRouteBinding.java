/*
 * Written for the build: the view binding of activity_record_route that RecordRouteActivity builds
 * in onCreate (it looks the views up itself and hands them to this constructor). The root is the
 * drawer; the rest is the top bar and the side menu.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.navigation.NavigationView;
import com.ralvedor.helpers.drawerbehavior.AdvanceDrawerLayout;

/**
 * Only keeps references to views found elsewhere. Its root type is AdvanceDrawerLayout rather than
 * a ConstraintLayout, so callers get the drawer's own methods straight from getRoot.
 */
public final class ActivityRecordRouteBinding implements ViewBinding {
    /**
     * rootView and drawerLayout share the same type but come in as separate parameters, the first
     * and the seventh. Nothing here checks that they are the same view, and getRoot returns only
     * rootView.
     */
    public final AdvanceDrawerLayout rootView;
    public final TextView editProfile;
    public final MaterialButton btnGetPremium;
    public final ConstraintLayout backupPromoLayout;
    /**
     * Three ConstraintLayouts come in a row here and in the constructor, so swapping their
     * arguments compiles without warning.
     */
    public final ConstraintLayout loginLayout;
    public final ConstraintLayout loginDetailLayout;
    public final AdvanceDrawerLayout drawerLayout;
    public final FrameLayout profileAvatarFrame;
    public final LinearLayout contactUs;
    public final ShapeableImageView profileImage;
    public final ImageView sideMenuBack;
    public final NavigationView navView;
    public final RecyclerView menuList;
    /**
     * Of type TopToolbarBinding, not the ToolbarBinding used by the other screens' bindings, so
     * the two toolbar bindings cannot be swapped for one another.
     */
    public final TopToolbarBinding topToolbar;
    public final TextView displayName;
    public final TextView email;
    public final TextView profileInitial;
    public final View profileInitialBg;

    /**
     * Eighteen views are taken in the order the fields are declared. The closing TextViews
     * displayName, email and profileInitial share a type, so their argument order must match this
     * list.
     */
    public ActivityRecordRouteBinding(AdvanceDrawerLayout rootView, TextView editProfile, MaterialButton btnGetPremium,
                                      ConstraintLayout backupPromoLayout, ConstraintLayout loginLayout,
                                      ConstraintLayout loginDetailLayout, AdvanceDrawerLayout drawerLayout,
                                      FrameLayout profileAvatarFrame, LinearLayout contactUs,
                                      ShapeableImageView profileImage, ImageView sideMenuBack, NavigationView navView,
                                      RecyclerView menuList, TopToolbarBinding topToolbar, TextView displayName,
                                      TextView email, TextView profileInitial, View profileInitialBg) {
        // Each value is stored as given, with no null check. A null view stays null until a caller
        // first dereferences it.
        this.rootView = rootView;
        this.editProfile = editProfile;
        this.btnGetPremium = btnGetPremium;
        this.backupPromoLayout = backupPromoLayout;
        this.loginLayout = loginLayout;
        this.loginDetailLayout = loginDetailLayout;
        this.drawerLayout = drawerLayout;
        this.profileAvatarFrame = profileAvatarFrame;
        this.contactUs = contactUs;
        this.profileImage = profileImage;
        this.sideMenuBack = sideMenuBack;
        this.navView = navView;
        this.menuList = menuList;
        this.topToolbar = topToolbar;
        this.displayName = displayName;
        this.email = email;
        this.profileInitial = profileInitial;
        this.profileInitialBg = profileInitialBg;
    }

    /**
     * Returns rootView, the first constructor argument, typed as AdvanceDrawerLayout to satisfy
     * ViewBinding without a cast. The drawerLayout field plays no part in this result.
     */
    @Override
    public AdvanceDrawerLayout getRoot() {
        return rootView;
    }
}
