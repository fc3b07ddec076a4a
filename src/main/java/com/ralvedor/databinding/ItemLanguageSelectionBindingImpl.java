/*
 * Binds one language row. The model's language name, English name and selected flag fill two text
 * views and the radio button, including its tint, and a tap on either the whole row or the radio
 * button reports the model to the presenter. Setters set bits in mDirtyFlags and request a rebind,
 * and executeBindings clears the mask and refreshes only the views tied to the set bits. The click
 * handler reads the current presenter and model when the tap happens. The full-refresh bit 0x4
 * from invalidateAll is the only bit that installs the listeners.
 */
package com.ralvedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvedor.R;

public class ItemLanguageSelectionBindingImpl extends ItemLanguageSelectionBinding implements com.ralvedor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id: guidLine90 goes to index 4 and
        // containerText to index 5, after the tagged views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidLine90, 4);
        sViewsWithIds.put(R.id.containerText, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ItemLanguageSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: four tagged views plus the two found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLanguageSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the radio button, 5 the container, 4 the guideline, 3 the English text and 2
        // the native-language text.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.btnSelection.setTag(null);
        // The root layout is kept here so it can receive the row click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEnglishLanguage.setTag(null);
        this.txtLanguage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.ralvedor.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.ralvedor.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 also matches the 0x6 mask, so the first pass sets the texts, check state and
                // tint and also attaches both listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 goes to the presenter and id 5 to the language data; any other id returns false.
        if (8 == variableId) {
            setPresenter((com.ralvedor.presenter.LanguageSelectionPresenter) variable);
        }
        else if (5 == variableId) {
            setLanguageData((com.ralvedor.utils.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.ralvedor.presenter.LanguageSelectionPresenter Presenter) {
        this.mPresenter = Presenter;
        // No view depends on the presenter, so bit 0x1 matches neither mask in executeBindings,
        // and the new presenter takes effect only at the next tap.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setLanguageData(@Nullable com.ralvedor.utils.LanguageModel LanguageData) {
        this.mLanguageData = LanguageData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralvedor.presenter.LanguageSelectionPresenter presenter = mPresenter;
        java.lang.String languageDataLanguageEnglish = null;
        boolean languageDataIsSelected = false;
        boolean languageDataIsSelected1 = false;
        com.ralvedor.utils.LanguageModel languageData = mLanguageData;
        java.lang.String languageDataLanguage = null;

        // 0x6 is languageData (0x2) or full refresh (0x4). For example, calling setLanguageData on
        // a row that is already bound gives 0x2, which updates the texts, tint and check state but
        // does not touch the listeners.
        if ((dirtyFlags & 0x6L) != 0) {



                // isSelected is read twice into separate locals, one for the tint and one for the
                // checked state.
                if (languageData != null) {
                    // read languageData.isSelected()
                    languageDataIsSelected = languageData.isSelected();
                    // read languageData.languageEnglish
                    languageDataLanguageEnglish = languageData.getLanguageEnglish();
                    // read languageData.language
                    languageDataLanguage = languageData.getLanguage();
                    // read languageData.isSelected()
                    languageDataIsSelected1 = languageData.isSelected();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A custom adapter colours the radio button from the selected flag, alongside the
            // standard checked binding on the next line.
            com.ralvedor.bindingAdapters.CommonBindingAdapterKt.setRadioButtonTintColor(this.btnSelection, languageDataIsSelected1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSelection, languageDataIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtEnglishLanguage, languageDataLanguageEnglish);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanguage, languageDataLanguage);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Both listeners are fixed at construction, so they are attached only on a full
            // refresh.
            this.btnSelection.setOnClickListener(mCallback8);
            this.mboundView0.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the row and id 2 the radio button; each branch sends the current model to
        // onLanguageSelected.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ralvedor.presenter.LanguageSelectionPresenter presenter = mPresenter;
                // languageData
                com.ralvedor.utils.LanguageModel languageData = mLanguageData;



                // Only the presenter is null-checked; the model is passed even when it is null.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onLanguageSelected(languageData);
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.ralvedor.presenter.LanguageSelectionPresenter presenter = mPresenter;
                // languageData
                com.ralvedor.utils.LanguageModel languageData = mLanguageData;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onLanguageSelected(languageData);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): languageData
        flag 2 (0x4L): null
    flag mapping end*/
}
