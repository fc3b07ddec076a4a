/*
 * Gives typed access to the activity_show_route layout: an app bar, a toolbar, a map container, a
 * progress bar, an export container and the root ConstraintLayout, which is also exposed as
 * constraintMain. The inflate overloads build the layout unattached, add it to parent only when
 * asked, and delegate to bind. bind resolves each child by id in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException with that id's resource name.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvedor.R;

public final class ActivityShowRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlExoprtRoute;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShowRouteBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout constraintMain, @NonNull RelativeLayout mapLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlExoprtRoute,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.constraintMain = constraintMain;
    this.mapLayout = mapLayout;
    this.progressBar = progressBar;
    this.rlExoprtRoute = rlExoprtRoute;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root, not the parent,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.activity_show_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: appBar, mapLayout, progressBar, rlExoprtRoute, toolbar. If
      // several views are absent, only the first in this order is reported.
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The root serves as constraintMain without a lookup. Because this assignment does not touch
      // id, a failure in the next lookup reports mapLayout rather than appBar.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = com.rayo.routerecorder.R.id.mapLayout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.rlExoprtRoute;
      RelativeLayout rlExoprtRoute = rootView.findViewById(id);
      if (rlExoprtRoute == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The constructor only stores the references; it does not check them again. Every value
      // passed here has already passed its null check or is the root.
      return new ActivityShowRouteBinding((ConstraintLayout) rootView, appBar, constraintMain,
          mapLayout, progressBar, rlExoprtRoute, toolbar);
    }
    // getResourceName turns the integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
