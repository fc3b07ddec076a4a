/*
 * Adapts a platform WindowInsetsAnimation to the InsetsAnimationBase type; each of the five
 * overridden members forwards to the wrapped animation, so reads and setFraction follow its live
 * state.
 */
package unnamed;

import android.view.WindowInsetsAnimation;

public final class InsetsAnimationImpl extends InsetsAnimationBase {
    public final WindowInsetsAnimation animation;

    public InsetsAnimationImpl(WindowInsetsAnimation animation) {
        // The base receives 0, null and 0L; the values callers read come from the overrides below.
        super(0, null, 0L);
        this.animation = animation;
    }

    @Override
    public final float getAlpha() {
        return animation.getAlpha();
    }

    @Override
    public final long getDurationMillis() {
        long durationMillis;
        durationMillis = animation.getDurationMillis();
        return durationMillis;
    }

    @Override
    public final float getInterpolatedFraction() {
        return animation.getInterpolatedFraction();
    }

    @Override
    public final int getTypeMask() {
        return animation.getTypeMask();
    }

    @Override
    public final void setFraction(float fraction) {
        animation.setFraction(fraction);
    }
}
