/*
 * Stand-in for Media3's ProgressiveMediaPeriod as SwitchRunnable 13 sets its seek map: the seek source,
 * duration, liveness, data type and whether it is prepared.
 */
package unnamed;

public class Player {
    public Object seekSource;
    public Object metadata;
    public long durationUs;
    public boolean isLive;
    public boolean lengthKnown;
    public int dataType;
    public boolean prepared;
    public PlayerListener listener;

    public void finishPrepare() {
        prepared = true;
    }
}
