/*
 * Drawable.Callback that sends every invalidate, schedule and unschedule request to the owner
 * drawable's own self-methods. It ignores which drawable made the request, so requests from any
 * drawable using this callback act on the owner.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackBridge implements Drawable.Callback {

    public final Drawable owner;

    public DrawableCallbackBridge(Drawable owner) {
        this.owner = owner;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        owner.invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long time) {
        owner.scheduleSelf(what, time);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        owner.unscheduleSelf(what);
    }
}
