/*
 * Written for the build: the view binding of the route screens' top toolbar (the include with id
 * topToolbar, layout_route_toolbar), as aapt's view binding would generate it for the views the
 * code reads.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rayo.routerecorder.R;

/**
 * Holds the toolbar's root and six child views as final fields, so callers read fields instead of
 * looking views up. Only bind builds one: it looks up each id under the given root once and throws
 * at the first one missing, so every field of a built binding is non-null.
 */
public final class ToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View btnBack;
    public final View cardAvgSpeed;
    public final View cardDistance;
    public final View cardDuration;
    public final View divider;
    public final TextView tvSubtitle;

    private ToolbarBinding(ConstraintLayout root, View btnBack, View cardAvgSpeed, View cardDistance,
                           View cardDuration, View divider, TextView tvSubtitle) {
        this.root = root;
        this.btnBack = btnBack;
        this.cardAvgSpeed = cardAvgSpeed;
        this.cardDistance = cardDistance;
        this.cardDuration = cardDuration;
        this.divider = divider;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ToolbarBinding bind(View rootView) {
        // The order of ids is the order of the constructor's arguments: views[0] becomes btnBack
        // and views[5], cast to TextView, becomes tvSubtitle, so adding a view means changing both
        // lists.
        int[] ids = {R.id.btnBack, R.id.cardAvgSpeed, R.id.cardDistance, R.id.cardDuration, R.id.divider, R.id.tvSubtitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts throw ClassCastException if the root is not a ConstraintLayout or the subtitle
        // is not a TextView.
        return new ToolbarBinding((ConstraintLayout) rootView, views[0], views[1], views[2], views[3], views[4], (TextView) views[5]);
    }
}
