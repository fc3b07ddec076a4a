package unnamed;

/** A turn of a followed route, announced as it comes near: its side, whether it is sharp, and where it lies (metres along the route). */
public final class TurnEvent {
    public final TurnType type;
    public final boolean sharp;
    public final double distanceAlongRoute;

    public TurnEvent(TurnType type, boolean sharp, double distanceAlongRoute) {
        this.type = type;
        this.sharp = sharp;
        this.distanceAlongRoute = distanceAlongRoute;
    }
}
