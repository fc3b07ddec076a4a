package unnamed;

/**
 * Identifies a period, or a specific ad in a specific ad group of a period.
 */
public final class MediaPeriodId {

    /**
     * The unique id of the period.
     */
    public final Object periodUid;

    /**
     * The index of the ad group to which this ad belongs, or -1 if this media period is not an ad.
     */
    public final int adGroupIndex;

    /**
     * The index of the ad belonging to the ad group, or -1 if this media period is not an ad.
     */
    public final int adIndexInAdGroup;

    /**
     * The sequence number of the window this period belongs to.
     */
    public final long windowSequenceNumber;

    /**
     * The index of the next ad group to play after the period, or -1 if unset.
     */
    public final int nextAdGroupIndex;

    /**
     * Creates an identifier for a period that is not an ad.
     *
     * @param periodUid The unique id of the period.
     */
    public MediaPeriodId(Object periodUid) {
        this(periodUid, /* windowSequenceNumber= */ -1L);
    }

    /**
     * Creates an identifier for a period belonging to a specified window that is not an ad.
     *
     * @param periodUid The unique id of the period.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     */
    public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
        // Ad indices and the next ad group index all become -1, so isAd is false.
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    /**
     * Creates an identifier for a period belonging to a specified window that is not an ad, with the
     * index of the next ad group.
     *
     * @param periodUid The unique id of the period.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     * @param nextAdGroupIndex The index of the next ad group to play after the period.
     */
    public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
        this(periodUid, -1, -1, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Creates an identifier from all of its values.
     *
     * @param periodUid The unique id of the period.
     * @param adGroupIndex The index of the ad group.
     * @param adIndexInAdGroup The index of the ad in the ad group.
     * @param windowSequenceNumber The sequence number of the window this period is part of.
     * @param nextAdGroupIndex The index of the next ad group to play after the period.
     */
    public MediaPeriodId(
            Object periodUid,
            int adGroupIndex,
            int adIndexInAdGroup,
            long windowSequenceNumber,
            int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * @return A copy of this {@link MediaPeriodId} with the specified {@code periodUid}.
     */
    public final MediaPeriodId withPeriodUid(Object newPeriodUid) {
        // Returns this same instance when the uid is equal. periodUid must not be null, or this
        // throws.
        return periodUid.equals(newPeriodUid)
                ? this
                : new MediaPeriodId(
                newPeriodUid, adGroupIndex,
                adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    /**
     * Returns whether this period identifier specifies an ad.
     */
    public final boolean isAd() {
        // Only adGroupIndex decides; adIndexInAdGroup is not checked.
        return adGroupIndex != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPeriodId)) {
            return false;
        }

        MediaPeriodId periodId = (MediaPeriodId) obj;
        // All five fields take part, in line with hashCode.
        return periodUid.equals(periodId.periodUid)
                && adGroupIndex == periodId.adGroupIndex
                && adIndexInAdGroup == periodId.adIndexInAdGroup
                && windowSequenceNumber == periodId.windowSequenceNumber
                && nextAdGroupIndex == periodId.nextAdGroupIndex;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        // Only the low 32 bits of windowSequenceNumber enter the hash; e.g. 1 and 4294967297 hash
        // alike but are not equal.
        result = 31 * result + (int) windowSequenceNumber;
        result = 31 * result + nextAdGroupIndex;
        return result;
    }
}
