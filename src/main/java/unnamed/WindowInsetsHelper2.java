/*
 * Routes window insets for a View through listeners kept in its view tags. Insets can be passed to
 * the listener stored under the animation-callback tag, or run through the platform's
 * system-window-inset computation. setWindowInsetsListener installs a wrapped listener, or falls
 * back to the tagged one.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.rayo.routerecorder.R;

public abstract class WindowInsetsHelper2 {
    public static void dispatchApplyWindowInsets(WindowInsets windowInsets, View view) {
        // Does nothing when no listener is stored under the animation-callback tag.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    /**
     * The platform fills rect with the insets applied to this view, and the remaining insets are
     * wrapped for the view. Without platform insets, rect is emptied and the input is returned
     * unchanged.
     */
    public static WindowInsetsCompat computeInsets(View view, WindowInsetsCompat windowInsetsCompat, Rect rect) {
        WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        if (windowInsets != null) {
            return WindowInsetsCompat.toWindowInsetsCompat(view.computeSystemWindowInsets(windowInsets, rect), view);
        }
        rect.setEmpty();
        return windowInsetsCompat;
    }

    public static void setWindowInsetsListener(View view, OnWindowInsetsListener onWindowInsetsListener) {
        InsetsListenerWrapper insetsListenerWrapper;
        if (onWindowInsetsListener != null) {
            insetsListenerWrapper = new InsetsListenerWrapper(view, onWindowInsetsListener);
        } else {
            insetsListenerWrapper = null;
        }
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the wrapper is also kept in its own tag; a null listener stores null
            // and clears it.
            view.setTag(R.id.tag_on_apply_window_listener, insetsListenerWrapper);
        }
        // Views that dispatch insets through the compat path keep their current listener.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (insetsListenerWrapper != null) {
            view.setOnApplyWindowInsetsListener(insetsListenerWrapper);
            return;
        }
        // With a null listener, the animation-callback listener from the tag is reinstalled; if
        // that tag is empty, the view's listener is cleared.
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
    }
}
