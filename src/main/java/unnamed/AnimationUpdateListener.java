/*
 * Written for the build: each frame of PlayRouteActivity's replay animator (kind 3) moves the
 * marker, the trail, the seek bar and the camera to the animated fraction of the route.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.ralvedor.activities.PlayRouteActivity;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PlayRouteActivity activity;
    public final int kind;

    public AnimationUpdateListener(PlayRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (activity.updatesPaused || activity.isCanceling) return;
        activity.updatePlayback((Float) animation.getAnimatedValue(), false, true);
    }
}
