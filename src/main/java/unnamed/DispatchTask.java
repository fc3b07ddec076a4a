/*
 * Wraps one of three deferred actions as a Runnable. The constructor used fixes kind and loads the
 * action's receiver and arguments into target, extra and value, whose meaning differs per kind.
 * run switches on kind and casts those fields back: kind 0 sets a TextView typeface, kind 1 calls
 * P on a BottomSheetBehavior, and kind 2 fires a navigation callback.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DispatchTask implements Runnable {

    /**
     * Chosen only by the constructors: 0, 1 or 2, with 2 reached through the default branch.
     */
    public final int kind;

    public final Object target;

    public final int value;

    public final Object extra;

    public DispatchTask(TextView textView, Typeface typeface, int style) {
        this.kind = 0;
        this.target = textView;
        this.extra = typeface;
        this.value = style;
    }

    public DispatchTask(BottomSheetBehavior bottomSheetBehavior, View view, int statePeek) {
        this.kind = 1;
        this.extra = bottomSheetBehavior;
        this.target = view;
        this.value = statePeek;
    }

    public DispatchTask(int navEvent, NavigationCallbackHolder navController, Bundle args) {
        this.kind = 2;
        this.extra = navController;
        this.value = navEvent;
        this.target = args;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        int value = this.value;
        Object extra = this.extra;
        // Each cast is valid only because kind was set by the matching constructor.
        switch (kind) {
            case 0:
                ((TextView) target).setTypeface((Typeface) extra, value);
                return;
            case 1:
                ((BottomSheetBehavior) extra).P((View) target, value, false);
                return;
            default:
                ((NavigationCallbackHolder) extra).callback.onNavigationEvent(value, (Bundle) target);
                return;
        }
    }
}
