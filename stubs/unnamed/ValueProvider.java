/*
 * Stand-in for javax.inject.Provider as an ad SDK's Dagger graph (TypedHolder.buildGraph) uses it.
 */
package unnamed;

public interface ValueProvider {
    Object get();
}
