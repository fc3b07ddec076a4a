/*
 * Written for the build: the view binding of the stop-placement banner inside activity_show_route
 * (its card, the cancel label and the hint), with the constructor ShowRouteActivity calls.
 */
package unnamed;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PlacementBannerBinding implements ViewBinding {
    public final MaterialCardView root;
    public final TextView placementLabel;
    public final TextView hintText;
    public final int kind;

    public PlacementBannerBinding(MaterialCardView root, TextView placementLabel, TextView hintText, int kind) {
        this.root = root;
        this.placementLabel = placementLabel;
        this.hintText = hintText;
        this.kind = kind;
    }

    @Override
    public MaterialCardView getRoot() {
        return root;
    }
}
