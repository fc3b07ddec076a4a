/*
 * Stand-in for kotlinx.coroutines' internal StackFrameContinuation (R8 name `d54`): a continuation
 * that hands its result on to another one but reports the given coroutine context. ResultKt.kt's
 * invokeWithThreadContext starts its block with one.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class d54 implements Continuation<Object> {
    private final Continuation<Object> uCont;
    private final CoroutineContext context;

    public d54(Continuation<Object> uCont, CoroutineContext context) {
        this.uCont = uCont;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        uCont.resumeWith(result);
    }
}
