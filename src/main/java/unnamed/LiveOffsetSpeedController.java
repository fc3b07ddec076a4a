/*
 * Keeps the state for steering live playback speed toward a target offset. It holds the configured
 * offsets, a speed range of 0.97 to 1.03 starting at 1.0, and the current, ideal and last-seen
 * offsets. Every time field uses -9223372036854775807 as its unset marker. updateTargetOffset
 * derives the ideal offset and clears the tracking fields whenever that ideal changes.
 */
package unnamed;

public final class LiveOffsetSpeedController {

    public final long targetOffsetUs;
    public final long fallbackOffsetUs;
    public float minSpeed;
    public float maxSpeed;
    public float speed;

    public long liveOffsetUs;
    public long targetLiveOffsetUs;
    public long adjustedOffsetUs;
    public long adjustedTargetUs;

    public long minPossibleLiveOffsetUs;
    public long maxPossibleLiveOffsetUs;
    public long lastOffsetUs;
    public long lastTargetUs;
    public long lastAdjustUs;

    public LiveOffsetSpeedController(long targetOffsetUs, long fallbackOffsetUs) {
        this.targetOffsetUs = targetOffsetUs;
        this.fallbackOffsetUs = fallbackOffsetUs;
        // Every time field starts unset, and the update logic checks for that marker before using
        // a value.
        liveOffsetUs = -9223372036854775807L;
        targetLiveOffsetUs = -9223372036854775807L;
        minPossibleLiveOffsetUs = -9223372036854775807L;
        maxPossibleLiveOffsetUs = -9223372036854775807L;
        minSpeed = 0.97f;
        maxSpeed = 1.03f;
        speed = 1.0f;
        lastAdjustUs = -9223372036854775807L;
        adjustedOffsetUs = -9223372036854775807L;
        adjustedTargetUs = -9223372036854775807L;
        lastOffsetUs = -9223372036854775807L;
        lastTargetUs = -9223372036854775807L;
    }

    /** Recomputes the ideal offset and resets the adjustment state when it changes. */
    public final void updateTargetOffset() {
        long offsetUs = liveOffsetUs;
        long idealUs;
        if (offsetUs != -9223372036854775807L) {
            idealUs = targetLiveOffsetUs;
            if (idealUs == -9223372036854775807L) {
                long minUs = minPossibleLiveOffsetUs;
                if (minUs != -9223372036854775807L && offsetUs < minUs) {
                    offsetUs = minUs;
                }
                idealUs = maxPossibleLiveOffsetUs;
                if (idealUs == -9223372036854775807L || offsetUs <= idealUs) {
                    idealUs = offsetUs;
                }
            }
        } else {
            idealUs = -9223372036854775807L;
        }
        // When the ideal is unchanged the method returns early and keeps the last-seen values;
        // only a new ideal resets them to unset.
        if (adjustedOffsetUs == idealUs) {
            return;
        }
        adjustedOffsetUs = idealUs;
        adjustedTargetUs = idealUs;
        lastOffsetUs = -9223372036854775807L;
        lastTargetUs = -9223372036854775807L;
        lastAdjustUs = -9223372036854775807L;
    }

}
