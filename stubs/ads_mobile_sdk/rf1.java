/*
 * Stand-in for the ads_mobile_sdk class `rf1` (Google next-gen Mobile Ads SDK, R8 name): the ad
 * loader that the component hands out (sb0.T2). a(block) runs a load block on the caller's
 * thread: a suspend block (Function1 taking a Continuation), a Function0 or a Runnable.
 */
package ads_mobile_sdk;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class rf1 {
    /** The context the loader was made for; none in the stand-in. */
    public Context a;

    /** Where the request configuration's test-device check comes from (the SDK's lazy provider). */
    public final Lazy p = new Lazy();

    public static final class Lazy {
        public unnamed.TestDeviceChecker a() {
            return new unnamed.TestDeviceChecker();
        }
    }

    /** Where a suspended block ends up: nothing more is done with its result. */
    private static final Continuation<Object> DONE = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @SuppressWarnings("unchecked")
    public void a(Object block) {
        if (block instanceof Function1) {
            ((Function1<Object, Object>) block).invoke(DONE);
        } else if (block instanceof Function0) {
            ((Function0<?>) block).invoke();
        } else if (block instanceof Runnable) {
            ((Runnable) block).run();
        } else {
            throw new IllegalArgumentException("not a load block: " + block);
        }
    }
}
