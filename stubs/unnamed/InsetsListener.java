/*
 * Stand-in for androidx.core's OnApplyWindowInsetsListener as R8 renamed its method.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets);
}
