/*
 * Stand-in for the Dagger factories built on the three module providers: kind picks which of them it
 * combines (0 to 3), giving their values in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class IndexedProvider implements ValueProvider {
    public final ValueProvider first;
    public final ValueProvider second;
    public final ModuleProvider module;
    public final int kind;

    public IndexedProvider(ValueProvider first, ValueProvider second, ModuleProvider module, int kind) {
        this.first = first;
        this.second = second;
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        List<Object> all = Arrays.asList(first.get(), second.get(), module.get());
        return kind == 3 ? all : all.subList(0, Math.min(kind + 1, 3));
    }
}
