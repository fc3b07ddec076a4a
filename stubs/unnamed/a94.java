/*
 * Stand-in name for Kotlin's SuspendLambda (kotlin.coroutines.jvm.internal), which R8 names a94:
 * the base of compiled suspend lambdas, which the first commit's Kotlin coroutine bodies
 * (SuspendStepper) extend. SuspendLambda is internal to the standard library, so Kotlin code can't
 * extend it; this Java class is the real SuspendLambda under a public name and adds nothing.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class a94 extends SuspendLambda {
    public a94(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
