/*
 * Abstracts a container's child views, their positions and the item count.
 */
package unnamed;

import android.view.View;

public interface ChildViewAccess {
    int getViewPosition(final View view);
    int getItemCount();
    int getChildCount();
    View getChildAt(int index);
    int indexOfChild(View child);
}
