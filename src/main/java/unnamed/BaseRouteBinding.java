/*
 * Written for the build (the first commit names it and lacks it): the data-binding base of
 * saved_route_list, which RouteCardBinding extends. It holds the row's views in the order the
 * data-binding mapper passes them and the route bound, and runs RouteCardBinding's bindRouteData
 * and hasPendingChanges as the binding's executeBindings and hasPendingBindings.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.ralvedor.entity.LocationRoute;

public abstract class BaseRouteBinding extends DataBindingBase {
    public final MaterialCardView btnRouteMore;
    public final LinearLayout btnSwipeDelete;
    public final LinearLayout btnSwipeEdit;
    public final MaterialCardView cardSavedRoute;
    public final ImageView thumbnailView;
    public final LinearLayout llSwipeActions;
    public final ShimmerFrameLayout shimmerRouteThumbnail;
    public final TextView dateView;
    public final TextView distanceView;
    public final TextView durationView;
    public final TextView nameView;
    /** The route shown; set it, mark the binding dirty and rebind to show another. */
    public LocationRoute route;

    protected BaseRouteBinding(View root, MaterialCardView btnRouteMore, LinearLayout btnSwipeDelete,
            LinearLayout btnSwipeEdit, MaterialCardView cardSavedRoute, ImageView thumbnailView,
            LinearLayout llSwipeActions, ShimmerFrameLayout shimmerRouteThumbnail, TextView dateView,
            TextView distanceView, TextView durationView, TextView nameView) {
        super(root, 0, null);
        this.btnRouteMore = btnRouteMore;
        this.btnSwipeDelete = btnSwipeDelete;
        this.btnSwipeEdit = btnSwipeEdit;
        this.cardSavedRoute = cardSavedRoute;
        this.thumbnailView = thumbnailView;
        this.llSwipeActions = llSwipeActions;
        this.shimmerRouteThumbnail = shimmerRouteThumbnail;
        this.dateView = dateView;
        this.distanceView = distanceView;
        this.durationView = durationView;
        this.nameView = nameView;
    }

    public abstract void bindRouteData();

    public abstract boolean hasPendingChanges();

    @Override
    protected void executeBindings() {
        bindRouteData();
    }

    @Override
    public boolean hasPendingBindings() {
        return hasPendingChanges();
    }
}
