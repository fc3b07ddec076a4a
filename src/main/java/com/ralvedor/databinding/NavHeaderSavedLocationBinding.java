/*
 * Holds typed references to the views of the nav_header_saved_location layout, whose root is a
 * RelativeLayout. The layout includes a circular profile image, two LinearLayout login containers,
 * four text views and a plain view. inflate builds the layout and passes its root to bind. bind
 * looks up the eight views by underscored IDs such as iv_profile_image and throws a
 * NullPointerException naming the first one missing. All fields are final and assigned once in the
 * private constructor.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderSavedLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to RelativeLayout, so passing any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivProfileImage;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llLoginDetail;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginInstruction;

  /**
   * Both the field and its ID are named view and typed as plain View, so only base View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View view;

  private NavHeaderSavedLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivProfileImage, @NonNull LinearLayout llLogin,
      @NonNull LinearLayout llLoginDetail, @NonNull TextView tvDisplayName,
      @NonNull TextView tvEmail, @NonNull TextView tvLogin, @NonNull TextView tvLoginInstruction,
      @NonNull View view) {
    this.rootView = rootView;
    this.ivProfileImage = ivProfileImage;
    this.llLogin = llLogin;
    this.llLoginDetail = llLoginDetail;
    this.tvDisplayName = tvDisplayName;
    this.tvEmail = tvEmail;
    this.tvLogin = tvLogin;
    this.tvLoginInstruction = tvLoginInstruction;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderSavedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the caller is responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderSavedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header root rather than the parent, which keeps
    // the cast in bind valid.
    View root = inflater.inflate(R.layout.nav_header_saved_location, parent, false);
    // A true flag requires a non-null parent, because the root is attached here with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderSavedLocationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each underscored ID maps to a camel-case field, for example ll_login_detail to
      // llLoginDetail. Lookups run in declaration order.
      id = R.id.iv_profile_image;
      CircleImageView ivProfileImage = rootView.findViewById(id);
      if (ivProfileImage == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_login_detail;
      LinearLayout llLoginDetail = rootView.findViewById(id);
      if (llLoginDetail == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = rootView.findViewById(id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_instruction;
      TextView tvLoginInstruction = rootView.findViewById(id);
      if (tvLoginInstruction == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight views were found. If tv_email and view were both missing, the
      // exception would name tv_email.
      return new NavHeaderSavedLocationBinding((RelativeLayout) rootView, ivProfileImage, llLogin,
          llLoginDetail, tvDisplayName, tvEmail, tvLogin, tvLoginInstruction, view);
    }
    // Resolves the last ID tried to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
