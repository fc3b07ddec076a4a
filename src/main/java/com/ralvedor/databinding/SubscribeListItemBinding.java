/*
 * Holds the typed reference to the single text view of the subscribe_list_item layout, under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind looks up tv_item and
 * throws a NullPointerException with the resource name if it is absent; otherwise the private
 * constructor stores both views in final fields.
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

public final class SubscribeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  private SubscribeListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the LinearLayout root is returned and can be cast by bind.
    View root = inflater.inflate(R.layout.subscribe_list_item, parent, false);
    // A true flag requires a non-null parent, since the root is attached here with addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeListItemBinding bind(@NonNull View rootView) {
    // Keeps the ID being checked so that, after a break, the exception can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new SubscribeListItemBinding((LinearLayout) rootView, tvItem);
    }
    // Converts the integer ID into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
