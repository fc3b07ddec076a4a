/*
 * Gives typed access to the activity_maps layout: a start-recording button, a map container, a
 * progress bar and the root ConstraintLayout. The root is exposed twice, through getRoot and as
 * constraintMain. inflate builds the layout without attaching it, adds it to parent only on
 * request, then hands the root to bind. bind resolves the children by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStartRecording;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityMapsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStartRecording, @NonNull ConstraintLayout constraintMain,
      @NonNull RelativeLayout mapLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnStartRecording = btnStartRecording;
    this.constraintMain = constraintMain;
    this.mapLayout = mapLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root itself because attachment is left to the addView call below. A
    // null parent with attachToParent set to true fails at that call.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_start_recording;
      Button btnStartRecording = rootView.findViewById(id);
      if (btnStartRecording == null) {
        break missingId;
      }

      // constraintMain is the root itself rather than a looked-up child, so it needs no null check
      // and leaves id unchanged. It would throw ClassCastException if the root were another layout
      // type.
      ConstraintLayout constraintMain = (ConstraintLayout) rootView;

      id = R.id.map_layout;
      RelativeLayout mapLayout = rootView.findViewById(id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityMapsBinding((ConstraintLayout) rootView, btnStartRecording,
          constraintMain, mapLayout, progressBar);
    }
    // This is reached only through a break, with id set to the lookup that failed. For example, if
    // btn_start_recording resolves but map_layout does not, the message names map_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
