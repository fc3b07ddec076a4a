/*
 * Stand-in for Toolbar's own ActionMenuView click listener (an anonymous class in AppCompat): the
 * toolbar it reports to.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarItemClickBridge implements MenuItemClickCallback {
    public final Object toolbar;

    public ToolbarItemClickBridge(Object toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Toolbar.OnMenuItemClickListener listener =
                (Toolbar.OnMenuItemClickListener) LibraryFields.get(toolbar, "mOnMenuItemClickListener");
        return listener != null && listener.onMenuItemClick(item);
    }
}
