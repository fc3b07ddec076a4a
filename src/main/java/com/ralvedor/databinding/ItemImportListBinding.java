/*
 * Gives typed access to the radio button and route-name text of the item_import_list layout,
 * together with three bindable inputs: a position, an ItemImportPresenter and a Route. The inflate
 * overloads and bind all go through ViewDataBinding for R.layout.item_import_list. A subclass
 * implements the setters; the getters only return the last stored value. The position and
 * presenter matter when the row is clicked, and the route supplies what the row shows.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.ralvedor.R;
import com.ralvedor.entity.Route;
import com.ralvedor.presenter.ItemImportPresenter;

public abstract class ItemImportListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRadioButton radioItem;

  @NonNull
  public final TextView tvRouteName;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ItemImportPresenter mPresenter;

  @Bindable
  protected Route mRouteDetail;

  /**
   * Keeps the radio button and text view references found in the inflated layout; the root view is
   * not exposed here.
   */
  protected ItemImportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRadioButton radioItem, TextView tvRouteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioItem = radioItem;
    this.tvRouteName = tvRouteName;
  }

  /**
   * The subclass does not redraw anything for a new position; the value is read only when a click
   * is forwarded to the presenter.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * A null presenter makes clicks on the row do nothing.
   */
  public abstract void setPresenter(@Nullable ItemImportPresenter presenter);

  @Nullable
  public ItemImportPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * In the subclass, a null route clears the name and unchecks the radio button.
   */
  public abstract void setRouteDetail(@Nullable Route routeDetail);

  @Nullable
  public Route getRouteDetail() {
    return mRouteDetail;
  }

  @NonNull
  public static ItemImportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root; when false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemImportListBinding>inflateInternal(inflater, R.layout.item_import_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImportListBinding>inflateInternal(inflater, R.layout.item_import_list, null, false, component);
  }

  public static ItemImportListBinding bind(@NonNull View view) {
    // The view must come from item_import_list for the cast in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImportListBinding)bind(component, view, R.layout.item_import_list);
  }
}
