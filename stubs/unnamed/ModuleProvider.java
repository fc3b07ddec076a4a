/*
 * Stand-in for a Dagger module provider: gives the module's value at its index.
 */
package unnamed;

public final class ModuleProvider implements ValueProvider {
    public final GraphModule module;
    public final int index;

    public ModuleProvider(GraphModule module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public Object get() {
        return module.values[index];
    }
}
