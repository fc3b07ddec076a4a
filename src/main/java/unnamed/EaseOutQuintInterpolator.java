/*
 * Interpolates animation progress as (input − 1)^5 + 1, whatever value type holds.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {
  public final int type;

  @Override
  public final float getInterpolation(float input) {
    switch (this.type) {
      default -> {
        float p;
        // Example: input 0.5 gives p = −0.5, p^5 = −0.03125, so the result is 0.96875.
        p = input - 1f;
        return (p * p * p * p * p) + 1f;
      }
    }
  }

  public EaseOutQuintInterpolator(int type) {
    super();
    this.type = type;
  }

}
