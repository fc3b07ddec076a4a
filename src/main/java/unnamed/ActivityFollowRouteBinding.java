/*
 * Written for the build: the view binding of activity_follow_route, with the constructor that
 * FollowRouteActivity calls after looking its views up (the click listener calls it
 * FollowRouteBinding, and the note card infoCard).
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
 * Holds only the views it is handed: it inflates nothing and looks nothing up, so the activity
 * must find every view before building it. Each field is final, so the set of views is fixed for
 * as long as the binding lives.
 */
public final class ActivityFollowRouteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerAdContainer bannerAdView;
    public final ImageView dismissNoteButton;
    public final FrameLayout routeInfoButton;
    public final FrameLayout mapTypeButton;
    public final FrameLayout muteVoiceButton;
    public final FrameLayout myLocationButton;
    public final LinearLayout stopFollowingButton;
    public final MaterialCardView followRouteNoteCard;
    public final ConstraintLayout followRoutePanel;
    public final ImageView muteIcon;
    public final ImageView navigateIcon;
    public final FragmentContainerView mapFragmentContainer;
    public final ProgressBar progressBar;
    public final View statusBarScrim;
    /**
     * A nested binding, so the toolbar's own views are reached through this field rather than
     * through fields of this class.
     */
    public final ToolbarBinding topToolbar;
    public final TextView guidanceRemaining;
    public final TextView guidanceStatus;
    public final TextView routeSavedDate;
    public final TextView routeTitle;

    /**
     * Parameters come in the order the fields are declared. Several neighbours share a type, such
     * as the four FrameLayouts from routeInfoButton to myLocationButton and the four closing
     * TextViews. Passing two of them in swapped order compiles and runs, and shows only as the
     * wrong view reacting on screen, so a caller's argument order must match this list exactly.
     */
    public ActivityFollowRouteBinding(ConstraintLayout root, BannerAdContainer bannerAdView, ImageView dismissNoteButton,
                                      FrameLayout routeInfoButton, FrameLayout mapTypeButton, FrameLayout muteVoiceButton,
                                      FrameLayout myLocationButton, LinearLayout stopFollowingButton,
                                      MaterialCardView followRouteNoteCard, ConstraintLayout followRoutePanel,
                                      ImageView muteIcon, ImageView navigateIcon, FragmentContainerView mapFragmentContainer,
                                      ProgressBar progressBar, View statusBarScrim, ToolbarBinding topToolbar,
                                      TextView guidanceRemaining, TextView guidanceStatus, TextView routeSavedDate,
                                      TextView routeTitle) {
        // Each argument is stored exactly as given, with no null check. A view the layout lacks
        // stays null in its field and fails only where a caller first uses that field.
        this.root = root;
        this.bannerAdView = bannerAdView;
        this.dismissNoteButton = dismissNoteButton;
        this.routeInfoButton = routeInfoButton;
        this.mapTypeButton = mapTypeButton;
        this.muteVoiceButton = muteVoiceButton;
        this.myLocationButton = myLocationButton;
        this.stopFollowingButton = stopFollowingButton;
        this.followRouteNoteCard = followRouteNoteCard;
        this.followRoutePanel = followRoutePanel;
        this.muteIcon = muteIcon;
        this.navigateIcon = navigateIcon;
        this.mapFragmentContainer = mapFragmentContainer;
        this.progressBar = progressBar;
        this.statusBarScrim = statusBarScrim;
        this.topToolbar = topToolbar;
        this.guidanceRemaining = guidanceRemaining;
        this.guidanceStatus = guidanceStatus;
        this.routeSavedDate = routeSavedDate;
        this.routeTitle = routeTitle;
    }

    /**
     * Meets the ViewBinding contract by returning the constructor's first argument, the outermost
     * view. The return type is narrowed to ConstraintLayout, so callers can use the layout's own
     * type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
