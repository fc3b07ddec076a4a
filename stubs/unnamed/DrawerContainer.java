/*
 * Stand-in for androidx DrawerLayout as R8 opened it to TypedHolder: which children are drawers (their
 * layout gravity is left, right, start or end), their lock mode, and closing one.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerContainer extends DrawerLayout {
    public DrawerContainer(Context context) {
        super(context);
    }

    public static boolean isDrawerView(View child) {
        if (!(child.getLayoutParams() instanceof DrawerLayout.LayoutParams)) return false;
        int gravity = Gravity.getAbsoluteGravity(((DrawerLayout.LayoutParams) child.getLayoutParams()).gravity,
                child.getLayoutDirection());
        return (gravity & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    public int getLockMode(View drawer) {
        return getDrawerLockMode(drawer);
    }
}
