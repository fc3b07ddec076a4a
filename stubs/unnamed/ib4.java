/*
 * Stand-in for kotlinx.coroutines' internal thread-context helpers (ThreadContextKt, R8 name `ib4`,
 * internal to kotlinx so not callable from the app): c installs the ThreadContextElements of a
 * coroutine context on the current thread and returns what they replaced; a puts that back, in
 * reverse order. ResultKt.kt's invokeWithThreadContext calls both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ib4 {
    private ib4() {
    }

    @SuppressWarnings("unchecked")
    public static Object c(CoroutineContext context, Object countOrElement) {
        List<Object[]> states = new ArrayList<>();
        context.fold(Unit.INSTANCE, (acc, element) -> {
            if (element instanceof ThreadContextElement) {
                ThreadContextElement<Object> e = (ThreadContextElement<Object>) element;
                states.add(new Object[]{e, e.updateThreadContext(context)});
            }
            return acc;
        });
        return states;
    }

    @SuppressWarnings("unchecked")
    public static void a(CoroutineContext context, Object oldState) {
        List<Object[]> states = (List<Object[]>) oldState;
        for (int i = states.size() - 1; i >= 0; i--) {
            ((ThreadContextElement<Object>) states.get(i)[0]).restoreThreadContext(context, states.get(i)[1]);
        }
    }
}
