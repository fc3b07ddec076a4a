/*
 * Holds one stream's index for seeking. Parallel arrays pair a frame index with a value stored in
 * timesUs, and two type tags are built from the stream number. getSeekPoint turns an entry into a
 * SeekPosition, scaling its frame index by duration / timescale and using the timesUs value as the
 * position. getSeekPoints converts a time to a frame index, finds the indexed entry at or before
 * it, and returns that entry alone on an exact hit, or with the next entry as a bracketing pair.
 */
package unnamed;

public final class SeekIndex {
    public int[] sampleIndices;
    public long[] timesUs;
    public final long duration;
    public int keyframeCount;
    public final int primaryType;
    public final int secondaryType;
    public int writeIndex;
    public final int timescale;
    public int chunkCount;
    public int sampleCount;
    public int lastIndex;
    public final TrackOutputTrack trackFormat;

    public SeekIndex(int tfhdFlags, int type, long timestampUs, int timescale, TrackOutputTrack format) {
        // Only types 1 and 2 are accepted; any other value fails checkArgument before a field is
        // set.
        BaseDelegate.checkArgument(type == 1 || type == 2);
        duration = timestampUs;
        this.timescale = timescale;
        trackFormat = format;
        boolean isTrun = type == 2;
        int streamType = 1651965952;
        if (isTrun) {
            streamType = 1667497984;
        }
        // Stream number as two ASCII digits, ones digit in the high byte.
        int streamId = (((tfhdFlags % 10) + 48) << 8) | ((tfhdFlags / 10) + 48);
        // The id fills the low 16 bits ORed into the type constant, and only stream numbers 0 to
        // 99 give two digits. For 12, the ones digit 2 gives 50 shifted to 12800, and the tens
        // digit 1 gives 49, so streamId is 12849.
        primaryType = streamType | streamId;
        // Only type 2 gets a second tag; type 1 stores -1.
        secondaryType = isTrun ? streamId | 1650720768 : -1;
        // Both arrays start with 512 slots.
        timesUs = new long[512];
        sampleIndices = new int[512];
    }

    public final SeekPosition getSeekPoint(int index) {
        // Integer division runs before the multiply. For example, a duration of 1,000,000 over a
        // timescale of 30 gives 33,333 per frame, so frame 3 maps to 99,999.
        long time = (duration / timescale) * sampleIndices[index];
        long position = timesUs[index];
        return new SeekPosition(time, position);
    }

    public final SeekPointPair getSeekPoints(long timeUs) {
        long frameDurationUs = duration / timescale;
        // A duration smaller than the timescale makes the step zero, and this division then throws
        // ArithmeticException.
        int index = (int) (timeUs / frameDurationUs);
        int index2 = PlatformUtil.binarySearchFloor(sampleIndices, index, true, true);
        // An exact frame hit returns the same point as both ends of the pair.
        if (sampleIndices[index2] == index) {
            SeekPosition seekPoint = getSeekPoint(index2);
            return new SeekPointPair(seekPoint, seekPoint);
        }
        SeekPosition seekPoint2 = getSeekPoint(index2);
        int index3 = index2 + 1;
        // Pairs the entry with the next slot while that slot is inside the array. At the last
        // array slot, the entry is returned twice.
        return index3 < timesUs.length ? new SeekPointPair(seekPoint2, getSeekPoint(index3)) : new SeekPointPair(seekPoint2, seekPoint2);
    }
}
