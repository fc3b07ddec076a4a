/*
 * Immutable holder of three long positions plus a PositionTracker made for each instance, with
 * UNSET filling all three positions with one above Long.MIN_VALUE.
 */
package unnamed;

public final class PositionState {

    public static final PositionState UNSET;

    public final long positionUs;

    public final long bufferedPositionUs;

    public final long durationUs;

    public final PositionTracker tracker;

    public PositionState(long positionUs, long bufferedPositionUs, long durationUs) {
        this.positionUs = positionUs;
        this.bufferedPositionUs = bufferedPositionUs;
        this.durationUs = durationUs;
        // Each instance builds its own tracker, so no two states share one.
        this.tracker = new PositionTracker();
    }

    static {
        UNSET = new PositionState(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L);
    }

}
