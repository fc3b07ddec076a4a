/*
 * Keeps a stream id with two running counts, total and acknowledged. update adds amounts under the
 * counter's own lock and enforces acknowledged <= total, and getUnacknowledged reads their
 * difference under the same lock. computeSunWindow reuses the same three fields for another
 * purpose: total holds a later time in Unix millis, acknowledged an earlier one, and streamId
 * whether the given moment falls between them.
 */
package unnamed;

public final class WindowCounter {
    // Set by the constructor used; only variant 2 has its own toString.
    public final int variant;
    public int streamId;
    public long total;
    public long acknowledged;
    static public final WindowCounter DEFAULT = new WindowCounter(-3, -9223372036854775807L, -1);
    static public WindowCounter latest;

    public WindowCounter(int streamId, long total, long acknowledged) {
        this.variant = 0;
        this.streamId = streamId;
        this.total = total;
        this.acknowledged = acknowledged;
    }

    public WindowCounter() {
        this.variant = 1;
    }

    public WindowCounter(int streamId) {
        this.variant = 2;
        this.streamId = streamId;
    }

    /**
     * Adds to the total and acknowledged counts; bit 1 of flags zeroes the first amount, bit 2 the second.
     */
    public static void update(WindowCounter counter, long creationTimestampMillis, long intervals, int flags) {
        // Flag bits are applied before validation, so a zeroed amount always passes the
        // non-negative check; flags 3 adds nothing to either count.
        if ((flags & 1) != 0) {
            creationTimestampMillis = 0;
        }
        if ((flags & 2) != 0) {
            intervals = 0;
        }

        // Locks the same monitor that the synchronized getUnacknowledged uses, so a reader there
        // sees both additions or neither.
        synchronized (counter) {
            if (!(creationTimestampMillis >= 0)) {
                throw new IllegalStateException("Check failed.");
            }
            if (!(intervals >= 0)) {
                throw new IllegalStateException("Check failed.");
            }

            // Both sums are stored before the ordering check. With total 5 and acknowledged 5,
            // update(c, 0, 1, 0) leaves acknowledged at 6 and then throws.
            counter.total = counter.total + creationTimestampMillis;
            counter.acknowledged = counter.acknowledged + intervals;
            if (!(counter.acknowledged <= counter.total)) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    public void computeSunWindow(double latitude, double longitude, long unixTimestampMillis) {
        // Days since 2000-01-01 12:00 UT.
        final long J2000_MILLIS = 946728000000L; // Unix millis for 2000-01-01 12:00:00 UTC
        // Elapsed time is computed in float days, so precision is limited to what a float holds.
        float jDay = (unixTimestampMillis - J2000_MILLIS) / 86400000f;

        float meanAnomaly = 0.01720197f * jDay + 6.24006f;
        double anomaly = meanAnomaly;
        double center = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        center = Math.sin(2.0f * meanAnomaly) * 0.00034906598739326 + center;

        double lambdaSun = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924e-06 + center + 1.796593063 + Math.PI;
        double deltaJ = -longitude / 360.0;
        // Longitude shifts the rounded day count by a fraction of a day; longitude 90 makes deltaJ
        // -0.25.
        double Jstar = Math.round(jDay - 0.0009f - deltaJ) + 0.0009f + deltaJ;
        double Jtransit = Math.sin(anomaly) * 0.0053 + Jstar;
        Jtransit = Math.sin(2.0 * lambdaSun) * -0.0069 + Jtransit;

        double sinDelta = Math.sin(0.4092797040939331) * Math.sin(lambdaSun);
        double deltaHorizon = Math.asin(sinDelta);

        double latitudeRadians = 0.01745329238474369 * latitude;
        // Solar altitude of -6 degrees.
        double cosOmega = (Math.sin(-0.10471975803375244) - Math.sin(deltaHorizon) * Math.sin(latitudeRadians)) /
                (Math.cos(deltaHorizon) * Math.cos(latitudeRadians));

        // When cosOmega is outside (-1, 1), acos has no result. Both times become -1, and streamId
        // alone tells the two cases apart.
        if (cosOmega >= 1.0) {
            // Always dark (Polar night)
            streamId = 1;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        } else if (cosOmega <= -1.0) {
            // Always sunny (Polar day)
            streamId = 0;
            this.total = -1L;
            this.acknowledged = -1L;
            return;
        }

        // Turns the hour angle into a fraction of a day; cosOmega 0 gives acos of pi/2 and so 0.25
        // day.
        double omega = (float) (Math.acos(cosOmega) / 6.283185307179586);
        // total is transit plus omega and acknowledged is transit minus omega, both converted from
        // days to Unix millis. streamId is 0 only when the given time lies strictly between them.
        total = Math.round((Jtransit + omega) * 8.64E07) + J2000_MILLIS;
        acknowledged = Math.round((Jtransit - omega) * 8.64E07) + J2000_MILLIS;
        streamId = (acknowledged < unixTimestampMillis && total > unixTimestampMillis) ? 0 : 1;
    }

    /**
     * After computeSunWindow this gives the window length in millis, and 0 in the two cases where
     * both fields are -1.
     */
    public synchronized long getUnacknowledged() {
        return total - acknowledged;
    }

    @Override
    public String toString() {
        switch (variant) {
            case 1:
            default:
                return super.toString();
            case 2:
                // Calls getUnacknowledged, which takes the object's lock even though toString
                // itself does not.
                return "WindowCounter(streamId="
                        + this.streamId
                        + ", total="
                        + this.total
                        + ", acknowledged="
                        + this.acknowledged
                        + ", unacknowledged="
                        + getUnacknowledged()
                        + ")";
        }
    }
}
