/*
 * Written for the build: the replay's seek bar (thousandths of the route). Dragging stops the
 * animator and moves the marker with the thumb; on release a replay that was running goes on from
 * there.
 */
package unnamed;

import android.widget.SeekBar;

import com.ralvedor.activities.PlayRouteActivity;

public final class PlaybackSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayRouteActivity activity;
    private boolean wasPlaying;

    public PlaybackSeekListener(PlayRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        activity.isUserSeeking = true;
        wasPlaying = activity.progressAnimator != null && activity.progressAnimator.isRunning();
        activity.cancelAnimation();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) activity.updatePlayback(progress / 1000.0f, true, false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.isUserSeeking = false;
        if (wasPlaying) {
            activity.animateTo(seekBar.getProgress() / 1000.0f);
        } else {
            activity.updatePlayIcon(false);
        }
    }
}
