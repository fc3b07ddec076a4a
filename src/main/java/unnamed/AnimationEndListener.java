/*
 * Written for the build: the end of PlayRouteActivity's replay animator (kind 5). A natural end
 * shows the finished route; a cancel (cancelAnimation) does nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralvedor.activities.PlayRouteActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final PlayRouteActivity activity;
    public final int kind;

    public AnimationEndListener(PlayRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity.isCanceling || activity.progressAnimator != animation) return;
        activity.progressAnimator = null;
        activity.resetPlayback(true);
    }
}
