/*
 * Gives typed access to the dialog_export_chooser layout: a LinearLayout root holding two text
 * views, tvGpx and tvKml. The inflate overloads build the layout, add it to parent only on request
 * and delegate to bind. bind looks up both text views by id and throws a NullPointerException
 * naming the first one missing.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class DialogExportChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGpx;

  @NonNull
  public final TextView tvKml;

  private DialogExportChooserBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGpx,
      @NonNull TextView tvKml) {
    this.rootView = rootView;
    this.tvGpx = tvGpx;
    this.tvKml = tvKml;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root, which bind searches; parent, if given,
    // only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.dialog_export_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportChooserBinding bind(@NonNull View rootView) {
    int id;
    // tvGpx is checked before tvKml, so if both are missing the message names tvGpx.
    missingId: {
      id = com.rayo.routerecorder.R.id.tvGpx;
      TextView tvGpx = rootView.findViewById(id);
      if (tvGpx == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.tvKml;
      TextView tvKml = rootView.findViewById(id);
      if (tvKml == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DialogExportChooserBinding((LinearLayout) rootView, tvGpx, tvKml);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
