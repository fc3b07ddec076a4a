package unnamed;

/** An announced turn while following a route: its side, and whether it is sharp. */
public final class TurnEvent {
    public final TurnType type;
    public final boolean sharp;

    public TurnEvent(TurnType type, boolean sharp) {
        this.type = type;
        this.sharp = sharp;
    }
}
