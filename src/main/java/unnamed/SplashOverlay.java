/*
 * Written for the build: the cover laid over the splash while an app-open ad shows (named so by
 * DispatchTask2 case 22 and DispatchRunnable2 case 5, which take it down). Held weakly.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;

public final class SplashOverlay {
    private SplashOverlay() {
    }

    public static Reference<View> overlayRef;
}
