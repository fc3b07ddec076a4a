/*
 * Binds the activity_permissions layout: an allow-permissions button, a permission info text view
 * and the root ConstraintLayout, which is also exposed as constraintMain. The inflate overloads
 * build the layout, optionally attach it to a parent and pass the root to bind. bind finds the two
 * children by id, in the order the button and then the text view, and fails with a
 * NullPointerException that names the missing id.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class ActivityPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAllowPermissions;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final TextView tvPermissionInfo;

  private ActivityPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAllowPermissions, @NonNull ConstraintLayout constraintMain,
      @NonNull TextView tvPermissionInfo) {
    this.rootView = rootView;
    this.buttonAllowPermissions = buttonAllowPermissions;
    this.constraintMain = constraintMain;
    this.tvPermissionInfo = tvPermissionInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root so bind can search inside it; the parent
    // only contributes layout parameters unless attachToParent triggers addView.
    View root = inflater.inflate(R.layout.activity_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.rayo.routerecorder.R.id.button_allow_permissions;
      Button buttonAllowPermissions = rootView.findViewById(id);
      if (buttonAllowPermissions == null) {
        break missingId;
      }

      // The root doubles as constraintMain, so this step involves no lookup and cannot break out
      // of the block.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.tv_permission_info;
      TextView tvPermissionInfo = rootView.findViewById(id);
      if (tvPermissionInfo == null) {
        break missingId;
      }

      return new ActivityPermissionsBinding((ConstraintLayout) rootView, buttonAllowPermissions,
          constraintMain, tvPermissionInfo);
    }
    // id holds whichever lookup failed last, so the message names the view that was missing from
    // the inflated hierarchy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
