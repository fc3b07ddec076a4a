/*
 * Holds typed references to the views of the fragment_record_route layout: a Banner, a
 * start-recording text and icon, two ConstraintLayout containers, a divider, a MapView and a
 * ProgressBar. inflate builds the layout and passes its root to bind. bind fetches each of the
 * eight views by ID and throws a NullPointerException naming the first one it cannot find. All
 * fields are final and filled once by the private constructor, and getRoot exposes the FrameLayout
 * root.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.ralvedor.R;
import com.startapp.android.publish.ads.banner.Banner;

public final class FragmentRecordRouteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner adContainer;

  /**
   * Typed as TextView even though it acts as the start control, so click handling goes through the
   * plain View listener API.
   */
  @NonNull
  public final TextView btnStartRecording;

  /**
   * Declared as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ConstraintLayout llStartRecording;

  @NonNull
  public final ConstraintLayout mapLayout;

  /**
   * Only the reference is stored here; no method in this class calls into the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentRecordRouteBinding(@NonNull FrameLayout rootView, @NonNull Banner adContainer,
      @NonNull TextView btnStartRecording, @NonNull View dividerView, @NonNull ImageView ivStart,
      @NonNull ConstraintLayout llStartRecording, @NonNull ConstraintLayout mapLayout,
      @NonNull MapView mapView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnStartRecording = btnStartRecording;
    this.dividerView = dividerView;
    this.ivStart = ivStart;
    this.llStartRecording = llStartRecording;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; parent is
    // still used for layout params.
    View root = inflater.inflate(R.layout.fragment_record_route, parent, false);
    // addView is called on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordRouteBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adContainer;
      Banner adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnStartRecording;
      TextView btnStartRecording = rootView.findViewById(id);
      if (btnStartRecording == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.llStartRecording;
      ConstraintLayout llStartRecording = rootView.findViewById(id);
      if (llStartRecording == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      ConstraintLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Eight lookups in this order must all succeed. If mapView and progressBar were both
      // missing, the message would name mapView, since the block breaks at the first null.
      return new FragmentRecordRouteBinding((FrameLayout) rootView, adContainer, btnStartRecording,
          dividerView, ivStart, llStartRecording, mapLayout, mapView, progressBar);
    }
    // The ID recorded just before the break is resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
