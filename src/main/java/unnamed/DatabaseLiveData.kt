/*
 * Publishes a database query result as observable data. e() adds the instance to registry.d and
 * hands an sn3 block bound to it to sx1.i0 on context, and f() removes it again. compute()
 * registers observer with the host's tracker once. It then keeps clearing active, suspends on
 * mh0.L for a value and passes the last value to g. The three atomic flags coordinate concurrent
 * compute calls.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class DatabaseLiveData(
    val host: nn3,
    val registry: x12,
    tables: Array<String>,
    val dispatcher: Function1
) : bf2() {

    val observer: tn3 = tn3(tables, this)
    val active: AtomicBoolean = AtomicBoolean(true)
    val computing: AtomicBoolean = AtomicBoolean(false)
    val computed: AtomicBoolean = AtomicBoolean(false)
    val context: CoroutineContext = if (host.l()) host.i() else u21.b


    override fun e() {
        registry.d.add(this)
        sx1.i0(host.a, context, null, sn3(this, null, 1), 2)
    }

    override fun f() {
        registry.d.remove(this)
    }

    suspend fun compute() {
        // The table observer is registered with the tracker only once.
        if (computed.compareAndSet(false, true)) {
            val tracker = host.g()
            val weakObserver: y22 = sr4(tracker, observer)
            val observers = tracker.c
            val trackerImpl = tracker.b
            val resolved = trackerImpl.g(weakObserver.a)
            val tableNames = resolved.b as Array<String>
            val tableIds = resolved.c as IntArray
            val wrapper = x13(weakObserver, tableIds, tableNames)
            val lock: ReentrantLock = tracker.d
            lock.lock()
            val existing: x13?
            try {
                // The key is absent when put runs under the lock, so put returns null. existing is
                // therefore null only for a fresh insertion, and only that case can reach mh0.N.
                existing = if (observers.containsKey(weakObserver)) kl2.X(weakObserver, observers) as x13 else observers.put(weakObserver, wrapper) as x13?
            } finally {
                lock.unlock()
            }
            if (existing == null && (trackerImpl.h as t13).a(tableIds)) {
                mh0.N(z22(tracker, null, 0))
            }
        }
        // Recomputes while the data is invalidated; only one caller computes at a time.
        var hasValue: Boolean
        do {
            hasValue = false
            if (computing.compareAndSet(false, true)) {
                try {
                    var value: Any? = null
                    // Each pass clears active. If something sets it again during the query,
                    // another pass runs, and only the last value is kept.
                    while (active.compareAndSet(true, false)) {
                        hasValue = true
                        try {
                            value = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                                mh0.L(continuation, host, true, false, dispatcher)
                            }
                        } catch (e: Exception) {
                            throw RuntimeException("Exception while computing database live data.", e)
                        }
                    }
                    if (hasValue) {
                        g(value)
                    }
                } finally {
                    computing.set(false)
                }
            }
        } while (hasValue && active.get())
    }
}
