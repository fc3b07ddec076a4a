/*
 * Throttles location fixes against the last accepted fix, and the first fix is always accepted.
 */
package unnamed;

import android.location.Location;

public final class LocationFilter {
    public long minTime;
    public float minDistance;
    public Object lastLocation;

    public LocationFilter(long minTime, float minDistance) {
        this.minTime = minTime;
        this.minDistance = minDistance;
    }

    public boolean accept(Location candidate) {
        Location previous = (Location) lastLocation;
        if (previous == null) {
            lastLocation = candidate;
            return true;
        }
        long timeDiff = candidate.getTime() - previous.getTime();
        float distance = previous.distanceTo(candidate);
        // Both thresholds must hold. For example, with minTime 1000 and minDistance 10, a fix that
        // comes 2000 ms later but only 5 m away is rejected, and the reference stays put.
        if (timeDiff >= minTime && distance >= minDistance) {
            lastLocation = candidate;
            return true;
        }
        return false;
    }

    public LocationFilter() {
    }
}
