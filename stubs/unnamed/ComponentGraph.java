/*
 * Stand-in for an ad SDK's generated Dagger component: its providers.
 */
package unnamed;

public final class ComponentGraph {
    public ValueProvider primaryProvider;
    public ValueProvider secondaryProvider;
    public ValueProvider moduleProvider;
    public ValueProvider indexZeroProvider;
    public ValueProvider indexOneProvider;
    public ValueProvider indexTwoProvider;
    public ValueProvider indexThreeProvider;
}
