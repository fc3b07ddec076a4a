/*
 * Gives typed access to the item_language_selection layout's radio button, text container,
 * guideline and two text views, along with two bindable inputs, a LanguageSelectionPresenter and a
 * LanguageModel. Instances come from the inflate overloads or from bind, and all of them go
 * through ViewDataBinding with R.layout.item_language_selection. A subclass implements both
 * setters and fills the views from the model. The guideline and the container are exposed as
 * fields but receive no bound values.
 */
package com.ralvedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvedor.R;
import com.ralvedor.presenter.LanguageSelectionPresenter;
import com.ralvedor.utils.LanguageModel;

public abstract class ItemLanguageSelectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton btnSelection;

  @NonNull
  public final LinearLayout containerText;

  @NonNull
  public final Guideline guidLine90;

  @NonNull
  public final TextView txtEnglishLanguage;

  @NonNull
  public final TextView txtLanguage;

  @Bindable
  protected LanguageSelectionPresenter mPresenter;

  @Bindable
  protected LanguageModel mLanguageData;

  /**
   * Keeps references to all five views, including the guideline and container, which the subclass
   * finds by id rather than by binding tag.
   */
  protected ItemLanguageSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton btnSelection, LinearLayout containerText,
      Guideline guidLine90, TextView txtEnglishLanguage, TextView txtLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelection = btnSelection;
    this.containerText = containerText;
    this.guidLine90 = guidLine90;
    this.txtEnglishLanguage = txtEnglishLanguage;
    this.txtLanguage = txtLanguage;
  }

  /**
   * In the subclass, a null presenter makes taps on the row and on the radio button do nothing.
   */
  public abstract void setPresenter(@Nullable LanguageSelectionPresenter presenter);

  @Nullable
  public LanguageSelectionPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * In the subclass, a null model clears both texts and leaves the radio button unchecked and
   * untinted as selected.
   */
  public abstract void setLanguageData(@Nullable LanguageModel languageData);

  @Nullable
  public LanguageModel getLanguageData() {
    return mLanguageData;
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemLanguageSelectionBinding>inflateInternal(inflater, R.layout.item_language_selection, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageSelectionBinding>inflateInternal(inflater, R.layout.item_language_selection, null, false, component);
  }

  public static ItemLanguageSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_language_selection.
    return (ItemLanguageSelectionBinding)bind(component, view, R.layout.item_language_selection);
  }
}
