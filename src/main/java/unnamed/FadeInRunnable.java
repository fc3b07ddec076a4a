/*
 * Written for the build: PermissionsActivity posts FadeInRunnable(views, 0) 350 ms after it zeroes
 * the alpha of the title, description, feature list and button, and SplashActivity posts it (as
 * ListActionRunnable, case 1) 400 ms after it zeroes its texts, feature list and tagline. The first
 * commit lacks it. Both screens fade their views in one after another.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class FadeInRunnable implements Runnable {
    public final List<View> views;
    public final int kind;

    public FadeInRunnable(List<View> views, int kind) {
        this.views = views;
        this.kind = kind;
    }

    @Override
    public void run() {
        int index = 0;
        for (View view : views) {
            view.setTranslationY(24f * view.getResources().getDisplayMetrics().density);
            view.animate().alpha(1f).translationY(0f).setDuration(400L).setStartDelay(index * 120L).start();
            index++;
        }
    }
}
