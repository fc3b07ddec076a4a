/*
 * Gives typed access to the dialog_subsrcibe layout: a subscribe button, a RecyclerView, four text
 * views and the LinearLayout root. The inflate overloads build the layout, attach it to a parent
 * only on request, and pass the root to bind. bind looks up the six children by id in a fixed
 * order and throws a NullPointerException naming the first one not found. The binding only holds
 * references; filling the list or the price text is left to callers.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvedor.R;

public final class DialogSubsrcibeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final RecyclerView recyclerSubscribe;

  @NonNull
  public final TextView tvNoThanks;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecordRoutePremium;

  @NonNull
  public final TextView tvUpgradeText;

  private DialogSubsrcibeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubscribe,
      @NonNull RecyclerView recyclerSubscribe, @NonNull TextView tvNoThanks,
      @NonNull TextView tvPrice, @NonNull TextView tvRecordRoutePremium,
      @NonNull TextView tvUpgradeText) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.recyclerSubscribe = recyclerSubscribe;
    this.tvNoThanks = tvNoThanks;
    this.tvPrice = tvPrice;
    this.tvRecordRoutePremium = tvRecordRoutePremium;
    this.tvUpgradeText = tvUpgradeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubsrcibeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubsrcibeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the new root, which bind needs; when attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_subsrcibe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubsrcibeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_subscribe, recycler_subscribe, tv_no_thanks, tv_price,
    // tv_record_route_premium, tv_upgrade_text. A break leaves id at the failing one, so when
    // several views are absent only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_subscribe;
      Button btnSubscribe = rootView.findViewById(id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.recycler_subscribe;
      // findViewById searches the whole subtree under rootView, so the RecyclerView may sit at any
      // depth in the layout.
      RecyclerView recyclerSubscribe = rootView.findViewById(id);
      if (recyclerSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_no_thanks;
      TextView tvNoThanks = rootView.findViewById(id);
      if (tvNoThanks == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_record_route_premium;
      TextView tvRecordRoutePremium = rootView.findViewById(id);
      if (tvRecordRoutePremium == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_text;
      TextView tvUpgradeText = rootView.findViewById(id);
      if (tvUpgradeText == null) {
        break missingId;
      }

      // All six children have passed their null checks by this point. The cast requires a
      // LinearLayout root and throws ClassCastException otherwise.
      return new DialogSubsrcibeBinding((LinearLayout) rootView, btnSubscribe, recyclerSubscribe,
          tvNoThanks, tvPrice, tvRecordRoutePremium, tvUpgradeText);
    }
    // getResourceName turns the failing integer id into its resource name, giving a readable
    // message for the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
