/*
 * Written for the build: the data binding of fragment_import_export (no variables), as the
 * data-binding compiler would generate it for the views ImportExportFragment reads;
 * DataBinderMapperImpl builds it from the root view. The first commit has only an older view
 * binding of another layout (com.ralvedor.databinding.FragmentImportExportBinding).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rayo.routerecorder.R;

public final class FragmentImportExportBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.container, 1);
        viewsWithIds.put(R.id.recyclerView, 2);
    }

    public final LinearLayout container;
    public final RecyclerView recyclerView;

    public FragmentImportExportBinding(View root) {
        super(root, 0, null);
        Object[] bindings = mapBindings(root, 3, viewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
