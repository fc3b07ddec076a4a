/*
 * Gives typed access to the item_import_export layout: a card, a lock image and a text view, plus
 * two bindable inputs, an isPurchased flag and an ImportExportSettingsModel. Callers get an
 * instance from one of the inflate overloads or from bind, and each of these goes through
 * ViewDataBinding with R.layout.item_import_export. A subclass implements both setters and pushes
 * the values into the views. The getters only return the value the matching setter last stored.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvedor.R;
import com.ralvedor.model.ImportExportSettingsModel;

public abstract class ItemImportExportBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardMain;

  @NonNull
  public final ImageView ivLockImport;

  @NonNull
  public final TextView tvImport;

  @Bindable
  protected Boolean mIsPurchased;

  @Bindable
  protected ImportExportSettingsModel mData;

  /**
   * Keeps the three view references that the subclass pulls out of the inflated hierarchy, and
   * passes _localFieldCount on to ViewDataBinding unchanged.
   */
  protected ItemImportExportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardMain, ImageView ivLockImport, TextView tvImport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.ivLockImport = ivLockImport;
    this.tvImport = tvImport;
  }

  /**
   * The subclass implementation stores the flag and marks it dirty, so the lock image's visibility
   * is worked out again on the next binding pass.
   */
  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  public abstract void setData(@Nullable ImportExportSettingsModel data);

  @Nullable
  public ImportExportSettingsModel getData() {
    return mData;
  }

  @NonNull
  public static ItemImportExportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is not attached anywhere, and the default component from
    // DataBindingUtil is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImportExportBinding>inflateInternal(inflater, R.layout.item_import_export, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemImportExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImportExportBinding>inflateInternal(inflater, R.layout.item_import_export, null, false, component);
  }

  public static ItemImportExportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImportExportBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes the view came from
    // item_import_export.
    return (ItemImportExportBinding)bind(component, view, R.layout.item_import_export);
  }
}
