/*
 * Stand-in for ActionMenuView.OnMenuItemClickListener as TypedHolder sees it.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuItemClickCallback {
    boolean onMenuItemClick(MenuItem item);
}
