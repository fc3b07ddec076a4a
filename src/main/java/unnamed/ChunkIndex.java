/*
 * Seek table over media chunks held as parallel arrays of byte sizes, byte offsets, durations and
 * start times in microseconds. A seek looks up the floor chunk for the requested time and returns
 * its start point. It also returns the next chunk's start when the time falls strictly between the
 * two.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements SeekTable {

    public final int[] sizes;

    public final long[] offsets;

    public final long[] durationsUs;

    public final long[] timesUs;

    public final int length;
    public final long totalDurationUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        int length = sizes.length;
        this.length = length;
        if (length > 0) {
            int i = length - 1;
            // Total duration is the last chunk's start plus its duration; starts {0, 2000000} with
            // a last duration of 1500000 give 3500000, and an empty table gives 0.
            this.totalDurationUs = durationsUs[i] + timesUs[i];
        } else {
            this.totalDurationUs = 0L;
        }
    }

    @Override // unnamed.SeekTable
    public long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override // unnamed.SeekTable
    public SeekPointPair getSeekPoints(long timeUs) {
        long[] times = this.timesUs;
        int index = ArraySearch.floorIndex(times, timeUs, true);
        SeekPosition seekPoint = new SeekPosition(times[index], this.offsets[index]);
        // Two distinct points are returned only when the time is after the chosen chunk's start
        // and that chunk is not the last; with times {0, 1000} and index 0 chosen for a query of
        // 500, the pair is (0, 1000), while a query equal to a chunk's start yields that point
        // twice.
        if (times[index] < timeUs && index != this.length - 1) {
            int i = index + 1;
            return new SeekPointPair(seekPoint, new SeekPosition(times[i], this.offsets[i]));
        }
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override // unnamed.SeekTable
    public boolean isSeekable() {
        return true;
    }

    @Override
    public String toString() {
        return "ChunkIndex(length=" + this.length + ", sizes=" + Arrays.toString(this.sizes) + ", offsets="
                + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.timesUs) + ", durationsUs="
                + Arrays.toString(this.durationsUs) + ")";
    }
}
