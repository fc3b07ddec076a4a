/*
 * Stand-in for okio's AsyncTimeout (R8 name `li`; the okio on the class path, 3.6, keeps its queue
 * private and in another shape): the state ResultKt.kt's scheduleTimeout and takeNextTimeout work on.
 * Statics: h the queue of pending timeouts (a heap, y9), i the queue's head sentinel (set while the
 * watchdog runs), j the lock and k its condition, l and m the watchdog's idle time in ms and ns.
 * Per timeout: a whether a deadline is set, c the timeout in ns, c() the deadline, e the state
 * (2 = timed out), f the slot in the heap, g the time it fires. timedOut is what the watchdog calls
 * when one fires (nothing here; a subclass says what).
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class li {
    public static final ReentrantLock j = new ReentrantLock();
    public static final Condition k = j.newCondition();
    public static final long l = TimeUnit.SECONDS.toMillis(60);
    public static final long m = TimeUnit.MILLISECONDS.toNanos(l);
    public static final y9 h = new y9();
    public static li i;

    public boolean a;
    public long c;
    public int e;
    public int f;
    public long g;
    private long deadlineNanoTime;

    public long c() {
        if (!a) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanoTime;
    }

    /** Sets a deadline (System.nanoTime based). */
    public li deadlineNanoTime(long deadline) {
        this.a = true;
        this.deadlineNanoTime = deadline;
        return this;
    }

    protected void timedOut() {
    }
}
