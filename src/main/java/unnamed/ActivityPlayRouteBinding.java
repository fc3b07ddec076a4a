/*
 * Written for the build: the view binding of activity_play_route, with the constructor that
 * PlayRouteActivity calls after looking its views up.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.ads.BannerAdContainer;

/**
 * A plain holder of views that the activity has already looked up. Nothing here inflates, finds or
 * checks a view, and every field is final, so replacing a view means building a new binding.
 */
public final class ActivityPlayRouteBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BannerAdContainer bannerAdView;
    public final FrameLayout btnMapType;
    public final FrameLayout btnMyLocation;
    /**
     * The three FrameLayout controls come one after another here and in the constructor, so their
     * arguments are easy to swap unnoticed.
     */
    public final FrameLayout btnPlayPause;
    /**
     * A TextView, unlike the other btn fields, which are FrameLayouts or a LinearLayout. Callers
     * can therefore set its text but cannot treat it as a container.
     */
    public final TextView btnSpeedMultiplier;
    public final LinearLayout btnStopReplay;
    public final ImageView ivNavigateIcon;
    public final ImageView ivPlayPauseIcon;
    public final FragmentContainerView mapFragmentContainer;
    public final ProgressBar progressBar;
    public final ConstraintLayout routeDetailsPanel;
    public final SeekBar seekPlayback;
    public final View statusBarScrim;
    /**
     * A nested binding for the toolbar views. It is named toolbarBinding here, while the follow
     * and show screens' bindings call the same type topToolbar, so code shared between screens
     * cannot read it under one name.
     */
    public final ToolbarBinding toolbarBinding;
    public final TextView tvPlayRouteAvgSpeed;
    public final TextView tvPlayRouteDistance;
    public final TextView tvPlayRouteDuration;
    public final TextView tvRouteSavedDate;
    public final TextView tvRouteTitle;

    /**
     * Takes the twenty views in field order. The five trailing TextViews, from tvPlayRouteAvgSpeed
     * to tvRouteTitle, all share one type, so a call that orders them differently still compiles
     * and puts text in the wrong place.
     */
    public ActivityPlayRouteBinding(ConstraintLayout root, BannerAdContainer bannerAdView, FrameLayout btnMapType,
                                    FrameLayout btnMyLocation, FrameLayout btnPlayPause, TextView btnSpeedMultiplier,
                                    LinearLayout btnStopReplay, ImageView ivNavigateIcon, ImageView ivPlayPauseIcon,
                                    FragmentContainerView mapFragmentContainer, ProgressBar progressBar,
                                    ConstraintLayout routeDetailsPanel, SeekBar seekPlayback, View statusBarScrim,
                                    ToolbarBinding toolbarBinding, TextView tvPlayRouteAvgSpeed,
                                    TextView tvPlayRouteDistance, TextView tvPlayRouteDuration,
                                    TextView tvRouteSavedDate, TextView tvRouteTitle) {
        // Stores each argument unchanged and without a null check. A missing view surfaces only
        // when a caller first touches that field.
        this.root = root;
        this.bannerAdView = bannerAdView;
        this.btnMapType = btnMapType;
        this.btnMyLocation = btnMyLocation;
        this.btnPlayPause = btnPlayPause;
        this.btnSpeedMultiplier = btnSpeedMultiplier;
        this.btnStopReplay = btnStopReplay;
        this.ivNavigateIcon = ivNavigateIcon;
        this.ivPlayPauseIcon = ivPlayPauseIcon;
        this.mapFragmentContainer = mapFragmentContainer;
        this.progressBar = progressBar;
        this.routeDetailsPanel = routeDetailsPanel;
        this.seekPlayback = seekPlayback;
        this.statusBarScrim = statusBarScrim;
        this.toolbarBinding = toolbarBinding;
        this.tvPlayRouteAvgSpeed = tvPlayRouteAvgSpeed;
        this.tvPlayRouteDistance = tvPlayRouteDistance;
        this.tvPlayRouteDuration = tvPlayRouteDuration;
        this.tvRouteSavedDate = tvRouteSavedDate;
        this.tvRouteTitle = tvRouteTitle;
    }

    /**
     * Returns the view passed first to the constructor, which is the outermost view under the
     * ViewBinding contract. The return type is narrowed to ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
