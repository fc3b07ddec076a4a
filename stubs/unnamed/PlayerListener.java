/*
 * Stand-in for Media3's ProgressiveMediaPeriod listener: told when the source's duration, seekability
 * or liveness changes.
 */
package unnamed;

public interface PlayerListener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
