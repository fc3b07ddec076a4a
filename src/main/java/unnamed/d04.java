package unnamed;

/**
 * Adds no members of its own; any d04 is usable where a Flow is expected.
 */
public interface d04 extends kotlinx.coroutines.flow.Flow {}
