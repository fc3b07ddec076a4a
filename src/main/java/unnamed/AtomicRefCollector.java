/*
 * Collects flow values by casting each one to SessionConfig and storing it in a shared
 * AtomicReference, so each emission replaces the previous one. Equality and hashing are both
 * delegated to a function reference that describes the set method of that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefCollector implements FlowCollector, FunctionAdapter {
    public final AtomicReference target;

    public AtomicRefCollector(AtomicReference target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation2 continuation) {
        // A value that is not a SessionConfig throws ClassCastException before anything is stored,
        // while null passes the cast and clears the reference.
        SessionConfig session = (SessionConfig) value;
        this.target.set(session);
        return Unit.INSTANCE;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another FlowCollector that is also a FunctionAdapter can be equal, and only when
        // the two delegates compare equal.
        if (other instanceof FlowCollector && other instanceof FunctionAdapter) {
            return this.getFunctionDelegate().equals(((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final FunctionRef getFunctionDelegate() {
        return new AdaptedFunctionRef(2, this.target, AtomicReference.class, "set", "set(Ljava/lang/Object;)V", 4);
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
