/*
 * Contract for one media period: prepare it with a callback, read its track groups, bind track
 * selections to sample sources, and seek, discard buffer or read discontinuities using microsecond
 * positions.
 */
package unnamed;

public interface MediaPeriodHandle extends SequentialLoader {
    void discardBuffer(long positionUs);

    long getAdjustedSeekPositionUs(long positionUs, SeekSettings seekSettings);

    TrackGroupList getTrackGroups();

    void maybeThrowPrepareError();

    void prepare(PreparationCallback callback, long positionUs);

    long readDiscontinuity();

    long seekToUs(long positionUs);

    long selectTracks(TrackSelectionItem[] selections, boolean[] mayRetainStreamFlags, SampleSource[] streams, boolean[] streamResetFlags, long positionUs);
}
