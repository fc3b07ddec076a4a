/*
 * State listener for a sheet that cancels the held animator when the reported state is 5, and
 * ignores every other state and all view updates.
 */
package unnamed;

import android.view.View;

public final class CancelOnHiddenCallback extends SheetStateCallback {
    public final AnimatorHolder animator;

    public CancelOnHiddenCallback(AnimatorHolder speedDialView) {
        animator = speedDialView;
    }

    @Override
    public final void onViewUpdated(View view) {
    }

    @Override
    public final void onStateChanged(int state, View view) {
        if (state == 5) {
            animator.cancel();
        }

    }
}
