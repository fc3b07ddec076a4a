/*
 * Stand-in for a library test on a view (DrawerLayout's "close the open drawer" walk).
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
    boolean matchesView(View view);
}
