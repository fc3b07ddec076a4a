/*
 * Written for the build: the data binding of fragment_route_list (no variables), as the data-binding
 * compiler would generate it for the views RouteListFragment reads; DataBinderMapperImpl builds it
 * from the root view. The first commit has only an older view binding of another layout
 * (com.ralvedor.databinding.FragmentRouteListBinding).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvedor.ads.BannerAdContainer;
import com.rayo.routerecorder.R;

public final class FragmentRouteListBinding extends DataBindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.headerLayout, 1);
        viewsWithIds.put(R.id.searchInput, 2);
        viewsWithIds.put(R.id.sortButton, 3);
        viewsWithIds.put(R.id.contentLayout, 4);
        viewsWithIds.put(R.id.routesList, 5);
        viewsWithIds.put(R.id.adContainer, 6);
    }

    public final LinearLayout headerLayout;
    public final EditText searchInput;
    public final ImageView sortButton;
    public final FrameLayout contentLayout;
    public final RecyclerView routesList;
    public final BannerAdContainer adContainer;

    public FragmentRouteListBinding(View root) {
        super(root, 0, null);
        Object[] bindings = mapBindings(root, 7, viewsWithIds);
        this.headerLayout = (LinearLayout) bindings[1];
        this.searchInput = (EditText) bindings[2];
        this.sortButton = (ImageView) bindings[3];
        this.contentLayout = (FrameLayout) bindings[4];
        this.routesList = (RecyclerView) bindings[5];
        this.adContainer = (BannerAdContainer) bindings[6];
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
