/*
 * Stand-in for ToolbarActionBar's menu-click listener on the Toolbar: hands the click to the host's
 * window callback.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarListenerAdapter implements Toolbar.OnMenuItemClickListener {
    public final Object host;

    public ToolbarListenerAdapter(Object host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((ToolbarWindowHost) host).windowCallback.onMenuItemSelected(0, item);
    }
}
