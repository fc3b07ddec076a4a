/*
 * Written for the build (the first commit lacks it): the progress dialog's theme, the app's
 * ProgressDialog style, read before DispatchRunnable case 9 dresses a dialog.
 */
package unnamed;

import com.ralvedor.R;

public final class LoadingDialogConfig {
    private LoadingDialogConfig() {
    }

    public static final int defaultTheme = R.style.ProgressDialog;
}
