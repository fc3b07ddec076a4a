/*
 * Delegates seek-map behaviour to the wrapped delegate but reports its duration from the
 * StreamReader's durationUs field, read on each call.
 */
package unnamed;

public final class TimedStreamWrapper extends DelegatingSeekMap {

    public final StreamReader source;

    public TimedStreamWrapper(StreamReader source, SeekMapSource delegate) {
        super(delegate);
        this.source = source;
    }

    @Override
    public final long getDurationUs() {
        return source.durationUs;
    }

}
