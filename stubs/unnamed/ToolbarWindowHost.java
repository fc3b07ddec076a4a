/*
 * Stand-in for AppCompat's ToolbarActionBar: the window callback that gets the toolbar's menu clicks.
 */
package unnamed;

import android.view.Window;

public final class ToolbarWindowHost {
    public final Window.Callback windowCallback;

    public ToolbarWindowHost(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
