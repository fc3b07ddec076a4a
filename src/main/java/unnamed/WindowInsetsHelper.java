/*
 * Thin static wrappers over the platform WindowInsets and WindowInsetsAnimation APIs. They read
 * insets by type, build animation bounds and animations, and set insets on a builder.
 * WindowInsets.Type exists only from Android API 30, so callers must stay at that level or above.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {
    public static Insets getNavigationInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.navigationBars());
    }

    public static android.view.WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new android.view.WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    /**
     * The type is a WindowInsets.Type mask, and the duration is given in milliseconds.
     */
    public static WindowInsetsAnimation createAnimation(int type, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(type, interpolator, durationMillis);
    }

    public static void doNothing(){

    }
    /**
     * The type may combine several WindowInsets.Type flags, and the same insets are applied to
     * each of them.
     */
    public static void setInsets(WindowInsets.Builder builder,int type,Insets insets){
        builder.setInsets(type, insets);
    }
    public static Insets getDisplayCutoutInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static Insets getSystemGesturesInsets(WindowInsets insets) {
        return insets.getInsets(WindowInsets.Type.systemGestures());
    }
}
