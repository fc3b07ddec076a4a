package unnamed;

/** The side of an announced turn while following a route. */
public enum TurnType {
    LEFT,
    RIGHT
}
