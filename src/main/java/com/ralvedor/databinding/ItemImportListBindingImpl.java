/*
 * Binds one import-list row: the route's name and selected flag fill the text view and the radio
 * button, and a click on the root card calls the presenter with the row position. Setters set a
 * dirty bit and request a rebind, and executeBindings consumes the mask and updates only the
 * affected views. _internalCallbackOnClick reads the presenter and position at click time instead
 * of keeping its own copies. Bit 0x8 marks the full refresh from invalidateAll, and it is the only
 * case that installs the click listener.
 */
package com.ralvedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImportListBindingImpl extends ItemImportListBinding implements com.ralvedor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ItemImportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: the root card at index 0, the radio button at 1 and the text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root card is kept only in this class, so it can receive the click listener.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.radioItem.setTag(null);
        this.tvRouteName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.ralvedor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 also falls inside the 0xc mask, so the first pass sets the text, the check
                // state and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 8, 7 and 9 go to presenter, position and routeDetail; any other id returns false.
        if (8 == variableId) {
            setPresenter((com.ralvedor.presenter.ItemImportPresenter) variable);
        }
        else if (7 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setRouteDetail((com.ralvedor.entity.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No view reads the position during binding, so bit 0x2 causes a rebind that changes
            // nothing on screen; the new value reaches the presenter on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.ralvedor.presenter.ItemImportPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // As with position, no view depends on the presenter, so bit 0x1 causes no visible
            // change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRouteDetail(@Nullable com.ralvedor.entity.Route RouteDetail) {
        this.mRouteDetail = RouteDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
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
        com.ralvedor.presenter.ItemImportPresenter presenter = mPresenter;
        java.lang.Integer position = mPosition;
        com.ralvedor.entity.Route routeDetail = mRouteDetail;
        java.lang.String routeDetailRouteName = null;
        boolean routeDetailIsSelected = false;

        // 0xc covers routeDetail (0x4) and full refresh (0x8). For example, calling setRouteDetail
        // on a row that is already bound gives a mask of 0x4, so the name and check state update
        // and the listener is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {



                if (routeDetail != null) {
                    // read routeDetail.getRouteName()
                    routeDetailRouteName = routeDetail.getRouteName();
                    // read routeDetail.isSelected()
                    routeDetailIsSelected = routeDetail.isSelected();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioItem, routeDetailIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRouteName, routeDetailRouteName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.ralvedor.presenter.ItemImportPresenter presenter = mPresenter;
        // position
        java.lang.Integer position = mPosition;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is read when the click happens, so a click before setPresenter does
        // nothing; the position is read at the same moment and reflects the latest setPosition.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onItemClicked(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): position
        flag 2 (0x4L): routeDetail
        flag 3 (0x8L): null
    flag mapping end*/
}
