/*
 * Stand-in for kotlinx.coroutines' ThreadState (internal to kotlinx-coroutines-core, which R8 merged
 * into the app under this invented name), as the runInterruptible body in SuspendTaskLambda case 3
 * drives it: state 0 working, 1 interrupting, 2 finished, 3 interrupted. When the job is cancelled
 * while the action runs, invoke interrupts the running thread; release detaches from the job and
 * clears an interrupt that was made.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import sun.misc.Unsafe;

public final class BlockingCoroutine implements Function1<Throwable, Unit> {
    public static final long stateOffset;

    static {
        try {
            stateOffset = UnsafeHolder.unsafe.objectFieldOffset(BlockingCoroutine.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final Thread targetThread = Thread.currentThread();
    private volatile int state;
    public DisposableHandle handle;

    public static void throwStateError(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public Unit invoke(Throwable cause) {
        Unsafe unsafe = UnsafeHolder.unsafe;
        while (true) {
            int current = state;
            if (current != 0) {
                return Unit.INSTANCE;
            }
            if (unsafe.compareAndSwapInt(this, stateOffset, 0, 1)) {
                targetThread.interrupt();
                state = 3;
                return Unit.INSTANCE;
            }
        }
    }

    public void release() {
        if (handle != null) {
            handle.dispose();
        }
        Unsafe unsafe = UnsafeHolder.unsafe;
        while (true) {
            int current = state;
            if (current == 0) {
                if (unsafe.compareAndSwapInt(this, stateOffset, 0, 2)) {
                    return;
                }
            } else if (current == 3) {
                Thread.interrupted();
                return;
            } else if (current != 1) {
                throwStateError(current);
            }
        }
    }
}
