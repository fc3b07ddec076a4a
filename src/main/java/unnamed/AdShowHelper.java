/*
 * Written for the build: what SplashActivity does just before an app-open ad shows (the first
 * commit lacks it): the time is kept as app_open_last_shown_ms for the interval check, and the
 * splash is covered (SplashOverlay) until the ad's callback takes the cover down.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class AdShowHelper {
    private AdShowHelper() {
    }

    public static void onBeforeShow(Activity activity) {
        MapPrefs.put(System.currentTimeMillis(), "app_open_last_shown_ms");
        View decor = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (decor instanceof ViewGroup) {
            View cover = new View(activity);
            cover.setBackgroundColor(Color.WHITE);
            ((ViewGroup) decor).addView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            SplashOverlay.overlayRef = new WeakReference<>(cover);
        }
    }

    /** Takes the cover down, at most once. */
    static void removeOverlay(Activity activity) {
        View view = SplashOverlay.overlayRef != null ? SplashOverlay.overlayRef.get() : null;
        SplashOverlay.overlayRef = null;
        View decor = view != null && activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        if (decor instanceof ViewGroup) {
            ((ViewGroup) decor).removeView(view);
        }
    }
}
