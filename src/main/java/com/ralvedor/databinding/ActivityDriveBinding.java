/*
 * Holds typed references to the views of the activity_drive layout: a root ConstraintLayout, four
 * buttons and a log text view. Either inflate overload builds the layout and ends in bind, or a
 * caller passes an already inflated root straight to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find, so a returned instance always
 * has every field set.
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

public final class ActivityDriveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBackup;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView tvLog;

  private ActivityDriveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBackup,
      @NonNull Button btnDelete, @NonNull Button btnRestore, @NonNull Button btnSignIn,
      @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.btnBackup = btnBackup;
    this.btnDelete = btnDelete;
    this.btnRestore = btnRestore;
    this.btnSignIn = btnSignIn;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while a
    // non-null parent still supplies the layout parameters. Attaching is done separately below, so
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed,
    // so the code after the block can report it. Only a full set of views reaches the constructor.
    missingId: {
      id = com.rayo.routerecorder.R.id.btn_backup;
      Button btnBackup = rootView.findViewById(id);
      if (btnBackup == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.btn_restore;
      Button btnRestore = rootView.findViewById(id);
      if (btnRestore == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.btn_signIn;
      Button btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = com.rayo.routerecorder.R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDriveBinding((ConstraintLayout) rootView, btnBackup, btnDelete, btnRestore,
          btnSignIn, tvLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
