/*
 * Stand-in for BottomSheetDialog's edge-to-edge callback: while the sheet is expanded it pads the
 * sheet below the status bar of the insets it was made with.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class InsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final View sheet;
    public final WindowInsetsCompat insets;
    public Window window;

    public InsetsCallback(View sheet, WindowInsetsCompat insets) {
        this.sheet = sheet;
        this.insets = insets;
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        int top = newState == BottomSheetBehavior.STATE_EXPANDED
                ? insets.getInsets(WindowInsetsCompat.Type.statusBars()).top : 0;
        sheet.setPadding(sheet.getPaddingLeft(), top, sheet.getPaddingRight(), sheet.getPaddingBottom());
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
