package unnamed;

/**
 * One key's entry in LocationBus: the interval and least distance it asks for, and the service its fixes go to
 * (LocationDispatcher hands each fix on to consumer).
 */
public final class LocationRequestEntry {
    public final long intervalMillis;
    public final float distanceMeters;
    public final ServiceStartRequest consumer;

    public LocationRequestEntry(long intervalMillis, float distanceMeters, ServiceStartRequest consumer) {
        this.intervalMillis = intervalMillis;
        this.distanceMeters = distanceMeters;
        this.consumer = consumer;
    }
}
