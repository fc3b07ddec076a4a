/*
 * Stand-in for the Dagger module of an ad SDK's component (TypedHolder.buildGraph): the values its
 * providers give by index.
 */
package unnamed;

public final class GraphModule {
    public final Object[] values;

    public GraphModule(Object... values) {
        this.values = values;
    }
}
