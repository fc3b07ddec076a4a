/*
 * Stand-in for Material's BottomSheetDialog as R8 opened it to the merged classes: its sheet view,
 * behavior and edge-to-edge callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AnimatorHolder extends Dialog {
    public final FrameLayout sheetView;
    public final BottomSheetBehavior behavior;
    public InsetsCallback insetsCallback;

    public AnimatorHolder(Context context, FrameLayout sheetView, BottomSheetBehavior behavior) {
        super(context);
        this.sheetView = sheetView;
        this.behavior = behavior;
    }
}
