package unnamed;

/** Performs seeks in an input by repeatedly narrowing down a search range. */
public abstract class PositionSeeker {

    /** The seek parameters. */
    public final Object seekParams;
    /** If the search range is no larger than this, the search is considered finished. */
    public final int minimumSearchRange;
    /** Searches the input for timestamps. */
    public final Object reader;
    /** The state of the current search, or {@code null} if none is in progress. */
    public Object searchState;

    /**
     * getClass() throws NullPointerException for a null argument, so all three must be non-null.
     */
    public PositionSeeker(
            String seekParams,
            int minimumSearchRange,
            ads_mobile_sdk.kh3 reader,
            InitialState searchState) {
        seekParams.getClass();
        reader.getClass();
        searchState.getClass();

        this.seekParams = seekParams;
        this.minimumSearchRange = minimumSearchRange;
        this.reader = reader;
        this.searchState = searchState;
    }

    /**
     * This constructor leaves searchState null, so startSeekingTo must run before doSearch.
     */
    public PositionSeeker(
            TimestampConverter converter,
            KTXReader reader,
            long durationUs,
            long floorTimeUs,
            long ceilingTimeUs,
            long floorPosition,
            long ceilingPosition,
            int minimumSearchRange) {
        this.reader = reader;
        this.minimumSearchRange = minimumSearchRange;
        this.seekParams = new SeekParams(converter, durationUs, floorTimeUs, ceilingTimeUs, floorPosition, ceilingPosition);
    }

    /**
     * Continues the current search in the input.
     *
     * @param startPosition The input to search in.
     * @param endPosition Holder for the next position to seek to.
     * @return 0 if the input is already at the position to continue from, 1 if a seek is needed.
     */
    public int doSearch(SeekableInput startPosition, PositionHolder endPosition) {
        // Loops until the range is at most minimumSearchRange, or a seek is required. A return of
        // 1 means the caller must seek to endPosition.position and call again.
        KTXReader streamReader = (KTXReader) reader;
        while (true) {
            SearchState searchState = (SearchState) this.searchState;
            Assertions.checkNotNull(searchState);
            long lowerBoundOffset = searchState.timeLow;
            long upperBoundOffset = searchState.timeHigh;
            long nextSearchInputPosition = searchState.estimatedPosition;
            // Once the range is this narrow, the state is dropped and the search settles on the
            // lower bound.
            if (upperBoundOffset - lowerBoundOffset <= this.minimumSearchRange) {
                this.searchState = null;
                streamReader.onSeekFinished();
                return seekTo(startPosition, lowerBoundOffset, endPosition);
            }
            long inputPosition = startPosition.getPosition();
            long distance = nextSearchInputPosition - inputPosition;
            // Only forward skips of up to 262144 bytes are done in place. Backward or longer jumps
            // are handed to the caller, and the state is kept so the search resumes.
            if (distance < 0 || distance > 262144) {
                return seekTo(startPosition, nextSearchInputPosition, endPosition);
            }
            // The cast is exact because distance is at most 262144 here.
            startPosition.skipFully((int) distance);
            startPosition.resetPeekPosition();
            WindowCounter timestampSearchResult =
                    streamReader.searchForTimestamp(startPosition, searchState.readPosition);
            // A result of -2 or -1 narrows one bound and loops again. A result of -3 or 0 ends the
            // search.
            switch (timestampSearchResult.streamId) {
                case -3:
                    this.searchState = null;
                    streamReader.onSeekFinished();
                    return seekTo(startPosition, nextSearchInputPosition, endPosition);
                // Raises the lower bound to the returned position and time, then estimates a new
                // position inside the narrowed range.
                case -2:
                    long l = timestampSearchResult.total;
                    long s = timestampSearchResult.acknowledged;
                    searchState.positionLow = timestampSearchResult.total;
                    searchState.timeLow = timestampSearchResult.acknowledged;
                    searchState.estimatedPosition = SearchState.calculateNextPosition(searchState.readPosition, l, searchState.positionHigh, s, searchState.timeHigh, searchState.timeBoundary);
                    break;
                // Lowers the upper bound to the returned position and time, then estimates again.
                case -1:
                    long l1 = timestampSearchResult.total;
                    long s1 = timestampSearchResult.acknowledged;
                    searchState.positionHigh = timestampSearchResult.total;
                    searchState.timeHigh = timestampSearchResult.acknowledged;
                    searchState.estimatedPosition = SearchState.calculateNextPosition(searchState.readPosition, searchState.positionLow, l1, searchState.timeLow, s1, searchState.timeBoundary);
                    break;
                // The same 262144-byte limit applies. A longer jump is left to the caller through
                // seekTo.
                case 0:
                    long inputPosition1 = timestampSearchResult.acknowledged;
                    long skipAmount = inputPosition1 - startPosition.getPosition();
                    if (skipAmount >= 0 && skipAmount <= 262144) {
                        startPosition.skipFully((int) skipAmount);
                    }
                    this.searchState = null;
                    streamReader.onSeekFinished();
                    return seekTo(startPosition, inputPosition1, endPosition);
                // The search state is not cleared on this path.
                default:
                    ErrorUtil.reportError("Invalid case");
                    return 0;
            }
        }
    }

    /** Starts a new search for the given target, unless one for it is already in progress. */
    public void startSeekingTo(long targetTimeUs) {
        SearchState searchState = (SearchState) this.searchState;
        // A repeated call for the same target keeps the current state, so the search resumes
        // rather than restarting.
        if (searchState == null || searchState.targetTimestamp != targetTimeUs) {
            SeekParams seekParamsInternal = (SeekParams) seekParams;
            this.searchState = new SearchState(targetTimeUs, seekParamsInternal.seekMap.convert(targetTimeUs), seekParamsInternal.rowPlaneCount, seekParamsInternal.floorHeight, seekParamsInternal.highStart, seekParamsInternal.highEnd);
        }
    }

    /**
     * Returns 0 and leaves the holder untouched when the input is already at position. Otherwise
     * it stores position and returns 1.
     */
    public static int seekTo(SeekableInput input, long position, PositionHolder seekPosition) {
        if (position == input.getPosition()) {
            // Already in the correct place.
            return 0;
        }
        seekPosition.position = position;
        return 1;
    }
}
