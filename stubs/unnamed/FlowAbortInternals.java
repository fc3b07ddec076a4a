/*
 * Stand-in for kotlinx.coroutines' flow abort (R8 name h, the AbortFlowException constructor):
 * the exception a collector throws to end a flow early, tagged with the collector as its owner.
 * AbortFlowException is internal to Kotlin source, so Java makes it.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class FlowAbortInternals {
    private FlowAbortInternals() {
    }

    public static Throwable h(kotlinx.coroutines.flow.FlowCollector<?> owner) {
        return new AbortFlowException(owner);
    }
}
