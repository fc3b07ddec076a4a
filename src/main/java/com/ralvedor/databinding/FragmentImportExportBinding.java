/*
 * Holds typed references to the views of the fragment_import_export layout: a Banner, the export
 * and import cards, their lock icons, and four text views. Either inflate overload builds the
 * layout and hands its root to bind. bind finds each of the nine views by ID under that root and
 * stops at the first one missing with a NullPointerException that names it. Every field is final
 * and set once by the private constructor, so each inflated view tree needs its own binding.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;
import com.startapp.android.publish.ads.banner.Banner;

public final class FragmentImportExportBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the root it receives to
   * FrameLayout, so a root of any other type fails with a ClassCastException before the
   * constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner adContainer;

  @NonNull
  public final CardView cvExport;

  @NonNull
  public final CardView cvImport;

  @NonNull
  public final ImageView ivLockExport;

  @NonNull
  public final ImageView ivLockImport;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvExportPath;

  @NonNull
  public final TextView tvExportPathInfo;

  @NonNull
  public final TextView tvImport;

  private FragmentImportExportBinding(@NonNull FrameLayout rootView, @NonNull Banner adContainer,
      @NonNull CardView cvExport, @NonNull CardView cvImport, @NonNull ImageView ivLockExport,
      @NonNull ImageView ivLockImport, @NonNull TextView tvExport, @NonNull TextView tvExportPath,
      @NonNull TextView tvExportPathInfo, @NonNull TextView tvImport) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cvExport = cvExport;
    this.cvImport = cvImport;
    this.ivLockExport = ivLockExport;
    this.ivLockImport = ivLockImport;
    this.tvExport = tvExport;
    this.tvExportPath = tvExportPath;
    this.tvExportPathInfo = tvExportPathInfo;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attachToRoot is always
    // false. With true the inflater would return the parent, and bind would then cast and search
    // the parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_import_export, parent, false);
    // Attaching is a separate addView call, which needs a non-null parent whenever attachToParent
    // is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportExportBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.adContainer;
      // findViewById checks rootView and all its descendants, and returns null when no view
      // carries the ID, which is what triggers the break.
      Banner adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cvExport;
      CardView cvExport = rootView.findViewById(id);
      if (cvExport == null) {
        break missingId;
      }

      id = R.id.cvImport;
      CardView cvImport = rootView.findViewById(id);
      if (cvImport == null) {
        break missingId;
      }

      id = R.id.ivLockExport;
      ImageView ivLockExport = rootView.findViewById(id);
      if (ivLockExport == null) {
        break missingId;
      }

      id = R.id.ivLockImport;
      ImageView ivLockImport = rootView.findViewById(id);
      if (ivLockImport == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvExportPath;
      TextView tvExportPath = rootView.findViewById(id);
      if (tvExportPath == null) {
        break missingId;
      }

      id = R.id.tvExportPathInfo;
      TextView tvExportPathInfo = rootView.findViewById(id);
      if (tvExportPathInfo == null) {
        break missingId;
      }

      id = R.id.tvImport;
      TextView tvImport = rootView.findViewById(id);
      if (tvImport == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The lookups run in this fixed order, so if
      // both cvExport and tvImport were absent, the exception would name cvExport and tvImport
      // would never be searched.
      return new FragmentImportExportBinding((FrameLayout) rootView, adContainer, cvExport,
          cvImport, ivLockExport, ivLockImport, tvExport, tvExportPath, tvExportPathInfo, tvImport);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
