/*
 * Binds the content_saved_location layout, whose only bound view is its root ConstraintLayout. The
 * root is exposed both through getRoot and as constraintMain. The inflate overloads build and
 * optionally attach the layout, then pass the root to bind.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class ContentSavedLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintMain;

  private ContentSavedLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintMain) {
    this.rootView = rootView;
    this.constraintMain = constraintMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_saved_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSavedLocationBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so a null root is rejected explicitly. Without this check,
    // casting null would succeed and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-ConstraintLayout root throws ClassCastException at this cast.
    ConstraintLayout constraintMain = (ConstraintLayout) rootView;

    return new ContentSavedLocationBinding((ConstraintLayout) rootView, constraintMain);
  }
}
