/*
 * Creates transport backends on demand, keyed by a name string, and caches them so each name gets
 * at most one backend per registry. getBackend runs under the instance lock. On a miss it asks the
 * component registry for a factory, builds a creation context from the stored application context
 * and clocks plus the name, and stores the new backend.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final ComponentRegistry registry;
    public final HashMap backends;
    public final CreationContext creationContext;

    public BackendRegistry(Context context, CreationContext creationContext) {
        ComponentRegistry componentRegistry = new ComponentRegistry(context);
        HashMap map = new HashMap();
        this.registry = componentRegistry;
        this.backends = map;
        this.creationContext = creationContext;
    }

    public final TransportBackend getBackend(String priority) {
        synchronized (this) {
            if (!this.backends.containsKey(priority)) {
                CctBackendFactory factory = registry.getFactory(priority);
                if (factory == null) {
                    // An unknown name returns null and caches nothing, so a later call repeats the
                    // lookup.
                    return null;
                }
                CreationContext cc = this.creationContext;
                // Each backend gets its own context that shares the application context and both
                // clocks but carries its own name.
                CreationContextImpl creationContext = new CreationContextImpl((Context) cc.applicationContext,
                        (Clock) cc.wallClock, (Clock) cc.monotonicClock, priority);
                TransportBackend backend = factory.create(creationContext);
                this.backends.put(priority, backend);
            }
            return (TransportBackend) this.backends.get(priority);
        }
    }
}
