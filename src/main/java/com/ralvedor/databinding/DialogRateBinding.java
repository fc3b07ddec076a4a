/*
 * Binds the dialog_rate layout: two buttons, a LinearLayout named layout, a RelativeLayout named
 * layout1, and the RelativeLayout root. The inflate overloads build the layout unattached, add it
 * to parent only when asked, and pass it to bind. bind looks up the four children by id in
 * declaration order and throws a NullPointerException naming the first missing id. The instance it
 * returns holds final references, one per child.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnRatenow;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  private DialogRateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnRatenow, @NonNull LinearLayout layout, @NonNull RelativeLayout layout1) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnRatenow = btnRatenow;
    this.layout = layout;
    this.layout1 = layout1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root because attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs. After a break, id names the child that was not
    // found, for example layout1 when the first three resolve.
    missingId: {
      id = R.id.btn_later;
      Button btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_ratenow;
      Button btnRatenow = rootView.findViewById(id);
      if (btnRatenow == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a different root type throws ClassCastException here.
      return new DialogRateBinding((RelativeLayout) rootView, btnLater, btnRatenow, layout,
          layout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
