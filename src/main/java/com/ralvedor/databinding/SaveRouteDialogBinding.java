/*
 * Holds typed references to the views of the save_route_dialog layout: cancel and save controls,
 * an EditText for the route name, and its title, all under a ConstraintLayout root. inflate builds
 * the layout and passes its root to bind. bind fetches each of the four views by ID and throws a
 * NullPointerException naming the first one not found. Fields are final and set once in the
 * private constructor.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class SaveRouteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both dialog buttons are typed as TextView, so clicks are wired through the plain View listener
   * API.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSaveRoute;

  /**
   * The only editable field in the layout; reading the entered name goes through getText on this
   * EditText.
   */
  @NonNull
  public final EditText etRouteName;

  @NonNull
  public final TextView tvRouteNameTitle;

  private SaveRouteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSaveRoute, @NonNull EditText etRouteName,
      @NonNull TextView tvRouteNameTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSaveRoute = btnSaveRoute;
    this.etRouteName = etRouteName;
    this.tvRouteNameTitle = tvRouteNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveRouteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveRouteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the ConstraintLayout root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.save_route_dialog, parent, false);
    // Calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveRouteDialogBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save_route;
      TextView btnSaveRoute = rootView.findViewById(id);
      if (btnSaveRoute == null) {
        break missingId;
      }

      id = R.id.et_route_name;
      EditText etRouteName = rootView.findViewById(id);
      if (etRouteName == null) {
        break missingId;
      }

      id = R.id.tv_route_name_title;
      TextView tvRouteNameTitle = rootView.findViewById(id);
      if (tvRouteNameTitle == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the layout root to be a ConstraintLayout,
      // otherwise a ClassCastException is thrown here.
      return new SaveRouteDialogBinding((ConstraintLayout) rootView, btnCancel, btnSaveRoute,
          etRouteName, tvRouteNameTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
