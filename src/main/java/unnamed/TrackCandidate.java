/*
 * Orders tracks by support, then by the default flag, using false-before-true. Sorted ascending,
 * unsupported tracks come first, and the supported default track ends up greatest.
 */
package unnamed;

public final class TrackCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackCandidate(androidx.media3.common.b format, int trackSupport) {
        this.isDefault = (format.e & 1) != 0;
        this.isSupported = FormatSupport.isSupported(trackSupport, false);
    }

    @Override
    public final int compareTo(Object o) {
        TrackCandidate trackCandidate = (TrackCandidate) o;
        return OrderingChain.START.compareFalseFirst(this.isSupported, trackCandidate.isSupported).compareFalseFirst(this.isDefault, trackCandidate.isDefault).result();
    }
}
