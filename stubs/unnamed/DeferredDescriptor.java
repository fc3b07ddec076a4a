/*
 * Stand-in for kotlinx.serialization's deferred descriptor (JsonElementSerializers' defer): the
 * descriptor is asked of the lambda on first use and kept.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredDescriptor {
    public final Function0 source;
    public Object descriptor;

    public DeferredDescriptor(Function0 source) {
        this.source = source;
    }

    public Object get() {
        if (descriptor == null) descriptor = source.invoke();
        return descriptor;
    }
}
