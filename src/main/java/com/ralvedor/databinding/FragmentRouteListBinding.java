/*
 * Holds typed references to the views of the fragment_route_list layout: a Banner, a ProgressBar,
 * a RecyclerView for saved routes, and a text view for the empty case. inflate builds the layout
 * and passes the root to bind. bind finds the four views in a fixed order and throws a
 * NullPointerException naming the first ID that is absent. Fields are final and set once in the
 * private constructor.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;
import com.startapp.android.publish.ads.banner.Banner;

public final class FragmentRouteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner adContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSavedRouteList;

  @NonNull
  public final TextView tvNoRoute;

  private FragmentRouteListBinding(@NonNull FrameLayout rootView, @NonNull Banner adContainer,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSavedRouteList,
      @NonNull TextView tvNoRoute) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progressBar = progressBar;
    this.rvSavedRouteList = rvSavedRouteList;
    this.tvNoRoute = tvNoRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_route_list, parent, false);
    // Requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adContainer;
      Banner adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSavedRouteList;
      RecyclerView rvSavedRouteList = rootView.findViewById(id);
      if (rvSavedRouteList == null) {
        break missingId;
      }

      // The resource ID is tv_no_route while the field is tvNoRoute, so a rename has to change the
      // layout ID and this reference together.
      id = R.id.tv_no_route;
      TextView tvNoRoute = rootView.findViewById(id);
      if (tvNoRoute == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null; the cast fails if the layout root
      // is not a FrameLayout.
      return new FragmentRouteListBinding((FrameLayout) rootView, adContainer, progressBar,
          rvSavedRouteList, tvNoRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
