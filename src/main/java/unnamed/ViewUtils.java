package unnamed;

import android.view.View;

public abstract class ViewUtils {
    /**
     * Forwards the view and mode to ApiCompat.setViewTransitionVisibility, swapping argument
     * order.
     */
    public static void setViewValue(View view, int mode) {
        ApiCompat.setViewTransitionVisibility(mode, view);
    }
}
