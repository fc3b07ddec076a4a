/*
 * Written for the build: the view binding of activity_show_route (the newer layout that
 * ShowRouteActivity binds by hand), with the constructor its onCreate calls.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvedor.ads.BannerAdContainer;

/**
 * The widest of these bindings, with twenty-four views. It only stores the views it receives and
 * never looks any of them up, and each field is final.
 */
public final class ActivityRouteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerAdContainer bannerAdView;
    public final LinearLayout btnExportRoute;
    public final LinearLayout btnFollowRoute;
    public final FrameLayout btnMapType;
    public final FrameLayout btnMyLocation;
    public final LinearLayout btnReplayRoute;
    /**
     * A MaterialCardView, although the other export, follow and replay controls are LinearLayouts.
     * Code that handles these controls together has to allow for the different type.
     */
    public final MaterialCardView btnRouteStops;
    public final ImageView ivExportIcon;
    public final ImageView ivRouteStopsIcon;
    public final ConstraintLayout layoutExportRoute;
    public final FragmentContainerView mapFragmentContainer;
    public final ProgressBar progressBar;
    /**
     * shareSnapshotOverlay and statusBarScrim are both plain Views and stand side by side in the
     * constructor, so swapping them compiles silently.
     */
    public final View shareSnapshotOverlay;
    public final View statusBarScrim;
    /**
     * A nested binding, so the banner's views are reached through it. Like topToolbar, it is built
     * before this binding and passed in complete.
     */
    public final PlacementBannerBinding stopPlacementBanner;
    public final ToolbarBinding topToolbar;
    public final TextView tvNoNetwork;
    public final TextView tvRouteSavedDate;
    public final TextView tvRouteStopsLabel;
    public final TextView tvRouteTitle;
    public final TextView tvShowRouteAvgSpeed;
    public final TextView tvShowRouteDistance;
    public final TextView tvShowRouteDuration;

    /**
     * Arguments follow field order. The last seven are all TextViews, from tvNoNetwork to
     * tvShowRouteDuration, and btnReplayRoute is separated from the other two LinearLayout
     * controls by two FrameLayouts. With this many same-typed neighbours, an argument out of place
     * still compiles and shows only as the wrong view changing on screen.
     */
    public ActivityRouteBinding(ConstraintLayout root, BannerAdContainer bannerAdView, LinearLayout btnExportRoute,
                                LinearLayout btnFollowRoute, FrameLayout btnMapType, FrameLayout btnMyLocation,
                                LinearLayout btnReplayRoute, MaterialCardView btnRouteStops, ImageView ivExportIcon,
                                ImageView ivRouteStopsIcon, ConstraintLayout layoutExportRoute,
                                FragmentContainerView mapFragmentContainer, ProgressBar progressBar,
                                View shareSnapshotOverlay, View statusBarScrim, PlacementBannerBinding stopPlacementBanner,
                                ToolbarBinding topToolbar, TextView tvNoNetwork, TextView tvRouteSavedDate,
                                TextView tvRouteStopsLabel, TextView tvRouteTitle, TextView tvShowRouteAvgSpeed,
                                TextView tvShowRouteDistance, TextView tvShowRouteDuration) {
        // Assigns each argument unchanged and without a null check. A view the layout lacks is
        // stored as null and fails only where a caller first uses that field.
        this.root = root;
        this.bannerAdView = bannerAdView;
        this.btnExportRoute = btnExportRoute;
        this.btnFollowRoute = btnFollowRoute;
        this.btnMapType = btnMapType;
        this.btnMyLocation = btnMyLocation;
        this.btnReplayRoute = btnReplayRoute;
        this.btnRouteStops = btnRouteStops;
        this.ivExportIcon = ivExportIcon;
        this.ivRouteStopsIcon = ivRouteStopsIcon;
        this.layoutExportRoute = layoutExportRoute;
        this.mapFragmentContainer = mapFragmentContainer;
        this.progressBar = progressBar;
        this.shareSnapshotOverlay = shareSnapshotOverlay;
        this.statusBarScrim = statusBarScrim;
        this.stopPlacementBanner = stopPlacementBanner;
        this.topToolbar = topToolbar;
        this.tvNoNetwork = tvNoNetwork;
        this.tvRouteSavedDate = tvRouteSavedDate;
        this.tvRouteStopsLabel = tvRouteStopsLabel;
        this.tvRouteTitle = tvRouteTitle;
        this.tvShowRouteAvgSpeed = tvShowRouteAvgSpeed;
        this.tvShowRouteDistance = tvShowRouteDistance;
        this.tvShowRouteDuration = tvShowRouteDuration;
    }

    /**
     * Returns the first constructor argument, the outermost view under the ViewBinding contract,
     * narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
