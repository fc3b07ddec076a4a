/*
 * Stand-ins for Firebase components' internals (merged into the app under invented names) that
 * DispatchRunnable2 names in its cases 13, 14 and 15: a provider given once, a set filled lazily,
 * and completion listeners. Nothing in the app makes these; each holds only the members those cases
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A provider that is given its delegate later, once (OptionalProvider). */
class OptionalProvider {
    static final Object EMPTY_PROVIDER = new Object();

    Object delegate = EMPTY_PROVIDER;
    Forwarder pendingHandler;
}

/** Hands a provider on to the code waiting for it. */
interface Forwarder {
    void forward(ComponentProvider provider);
}

/** A set whose values come from providers, queued until the set is first read (LazySet). */
class LazySet {
    Set<Object> values;
    final List<ComponentProvider> pendingProviders = new ArrayList<>();

    /** Resolves the queued providers into the values. */
    synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (ComponentProvider provider : pendingProviders) {
                values.add(provider.get());
            }
            pendingProviders.clear();
        }
        return values;
    }
}

/** The failure helper of the component code (Preconditions). */
final class ErrorLogger {
    private ErrorLogger() {
    }

    static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** The DataStore preferences serializer's refusal of a value type it cannot write. */
    static void raise(String message) {
        throw new IllegalStateException(message);
    }

    /** profileinstaller's failure for a short read (ResultKt.kt's readBytes), thrown the same way. */
    static void e(String message) {
        throw new IllegalStateException(message);
    }
}

/** A listener of a completed task. */
interface CompletionListener {
    void onComplete(Object result);
}

/** A completed task and its result. */
class CompletionEvent {
    Object result;
}
