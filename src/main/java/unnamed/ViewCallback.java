/*
 * Hooks for item changes and view detach or attach; attach does nothing unless overridden.
 */
package unnamed;

import android.view.View;

public abstract class ViewCallback {
    public abstract void onItemChanged(int position, View view);
    public abstract void onViewDetached(View v);
    public void onViewAttached(View view) {
    }
}
