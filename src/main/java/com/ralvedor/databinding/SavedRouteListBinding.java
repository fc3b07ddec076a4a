/*
 * Holds typed references to the views of one saved_route_list row, whose root is a CardView: a
 * delete icon, a date text and a name text. inflate builds the row and passes its root to bind.
 * bind finds the three views by ID and throws a NullPointerException naming the first missing one.
 * Fields are final and set once in the private constructor.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class SavedRouteListBinding implements ViewBinding {
  /**
   * The card itself is the root returned by getRoot, so a click listener for the whole row can be
   * set on it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvRouteDate;

  @NonNull
  public final TextView tvRouteName;

  private SavedRouteListBinding(@NonNull CardView rootView, @NonNull ImageView ivDelete,
      @NonNull TextView tvRouteDate, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvRouteDate = tvRouteDate;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SavedRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row gets no container layout params, and the caller must add getRoot() to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavedRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView row is returned; when a parent is passed it is used
    // only for layout params.
    View root = inflater.inflate(R.layout.saved_route_list, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavedRouteListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_route_date;
      TextView tvRouteDate = rootView.findViewById(id);
      if (tvRouteDate == null) {
        break missingId;
      }

      id = R.id.tv_route_name;
      TextView tvRouteName = rootView.findViewById(id);
      if (tvRouteName == null) {
        break missingId;
      }

      // Reached when iv_delete, tv_route_date and tv_route_name were all found. If both dates and
      // names were missing, the message would name tv_route_date first.
      return new SavedRouteListBinding((CardView) rootView, ivDelete, tvRouteDate, tvRouteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
