/*
 * Implements the import/export item binding with a dirty-flag bitmask. Each setter stores its
 * value, sets its bit and requests a rebind. executeBindings then reads and clears the mask under
 * the lock and updates only the views whose inputs changed. isPurchased (0x1) drives the lock
 * image's visibility, data (0x2) drives the text, and 0x4 stands for the full refresh that
 * invalidateAll forces.
 */
package com.ralvedor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemImportExportBindingImpl extends ItemImportExportBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemImportExportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root into an array ordered by binding index; no
        // included layouts or extra id mappings apply here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImportExportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the card, 2 the lock image and 1 the text, so the array order differs from
        // the parameter order; the local field count is 0 because no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags the layout used to mark these views for binding.
        this.cardMain.setTag(null);
        this.ivLockImport.setTag(null);
        this.tvImport.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but invalidateAll narrows it to 0x4 before the
        // first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both the 0x5 and 0x6 masks tested in executeBindings, so this one
                // bit refreshes the lock visibility and the text together.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (3 == variableId) {
            setIsPurchased((Boolean) variable);
        }
        else if (1 == variableId) {
            setData((com.ralvedor.model.ImportExportSettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPurchased(@Nullable Boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // mask, so a change made during a pass survives and triggers another one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.ralvedor.model.ImportExportSettingsModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        // Takes a snapshot of the mask and clears it in one step; any setter called after this
        // sets fresh bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPurchased = mIsPurchased;
        int ivLockImportAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE = 0;
        com.ralvedor.model.ImportExportSettingsModel data = mData;
        java.lang.String dataName = null;

        // Bit 0x1 (isPurchased) or 0x4 (full refresh). For example, setIsPurchased(true) alone
        // leaves the mask at 0x1, which passes this test but fails the 0x6 test, so only the lock
        // is hidden and the text is left alone. A null flag unboxes to false, so the lock stays
        // visible.
        if ((dirtyFlags & 0x5L) != 0) {



                // read safeUnbox(isPurchased)
                boolean androidxDatabindingViewDataBindingSafeUnboxIsPurchased = androidx.databinding.ViewDataBinding.safeUnbox(isPurchased);
            // These extra bits only record which branch was taken; nothing later in this method
            // reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPurchased) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(isPurchased) ? View.GONE : View.VISIBLE
                ivLockImportAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPurchased) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves dataName null, which clears the text view.
                if (data != null) {
                    // read data.getName()
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivLockImport.setVisibility(ivLockImportAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvImport, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPurchased
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(isPurchased) is false
        flag 4 (0x10L): safeUnbox(isPurchased) is true
    flag mapping end*/
}
