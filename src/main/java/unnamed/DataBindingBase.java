/*
 * Written for the build: the recovered binding classes extend DataBindingBase, which stands for
 * androidx.databinding.ViewDataBinding as R8 reshaped it: a (root, localFieldCount, bindingComponent)
 * constructor, a three-argument mapBindings, notifyBindingChanged/scheduleRebind for callers outside
 * the binding, and defaults for the abstract members a binding with no
 * variables leaves out. safeUnbox, requestRebind and the rest are the real class's own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DataBindingBase extends ViewDataBinding {
    protected DataBindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The views of root tagged "binding_N" or carrying one of viewsWithIds' ids, by slot. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    /** Tells the binding's observers that its values changed (ViewDataBinding.notifyChange). */
    public void notifyBindingChanged() {
        notifyChange();
    }

    /** Schedules executeBindings for the next frame (ViewDataBinding.requestRebind). */
    public void scheduleRebind() {
        requestRebind();
    }

    /** A binding with no variables has nothing to apply. */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
