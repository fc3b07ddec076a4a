/*
 * Written for the build: the view binding of the main screen's top bar (layout_top_toolbar, the
 * include topToolbar of activity_record_route), as aapt's view binding would generate it for the
 * views RecordRouteActivity reads.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.rayo.routerecorder.R;

/**
 * Holds the main screen's top-bar root and seven child views as final fields for
 * RecordRouteActivity to read. Only bind builds one, from the bar's root view, so a binding either
 * has every view set or is never made. The fields are looked up once and are not looked up again
 * if the layout changes later.
 */
public final class TopToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialCardView cardPrimary;
    public final ImageView menuIcon;
    public final TextView titleText;
    public final MaterialCardView cardSecondary;
    public final MaterialCardView cardTopLeft;
    public final MaterialCardView cardTopRight;
    public final View divider;

    private TopToolbarBinding(ConstraintLayout root, MaterialCardView cardPrimary, ImageView menuIcon, TextView titleText,
                              MaterialCardView cardSecondary, MaterialCardView cardTopLeft, MaterialCardView cardTopRight,
                              View divider) {
        this.root = root;
        this.cardPrimary = cardPrimary;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.cardSecondary = cardSecondary;
        this.cardTopLeft = cardTopLeft;
        this.cardTopRight = cardTopRight;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Binds the bar's root view; a missing view throws, naming its id. */
    public static TopToolbarBinding bind(View rootView) {
        // Each position here is the constructor argument it feeds: views[1], from ivToolbarMenu,
        // becomes menuIcon, and views[2], from tvToolbarTitle, becomes titleText. Reordering the
        // ids without the call below puts views in the wrong fields and may fail a cast.
        int[] ids = {R.id.cardPrimary, R.id.ivToolbarMenu, R.id.tvToolbarTitle, R.id.cardSecondary, R.id.cardTopLeft,
                R.id.cardTopRight, R.id.divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The four cards are cast to MaterialCardView, the root to ConstraintLayout, the menu icon
        // to ImageView and the title to TextView. A layout that swaps in another view type throws
        // ClassCastException here, while divider stays a plain View and accepts any type.
        return new TopToolbarBinding((ConstraintLayout) rootView, (MaterialCardView) views[0], (ImageView) views[1],
                (TextView) views[2], (MaterialCardView) views[3], (MaterialCardView) views[4], (MaterialCardView) views[5],
                views[6]);
    }
}
