package unnamed;

/**
 * Adds no members of its own; any d04 is usable where ce1 is expected.
 */
public interface d04 extends ce1 {}
