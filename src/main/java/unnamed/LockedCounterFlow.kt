/*
 * Hands out increasing ids from an atomic counter and guards blocks with one shared coroutine
 * mutex, either waiting for it or trying it once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LockedCounterFlow(name: String) : Coordinator {
    private val mutex = Mutex()
    private val counter = AtomicInteger()
    private val flow: Flow<Unit> = flow {}

    /**
     * Increments before reading, so the first id is 1.
     */
    override suspend fun nextId(): Int = counter.incrementAndGet()

    override fun get(): Flow<Unit> = flow

    // Runs the block whether or not the lock was free and tells it which case applies
    override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun currentCount(): Int = counter.get()

    /**
     * Suspends until the mutex is free; the mutex is not reentrant, so nesting this inside a block
     * that already holds it never returns.
     */
    override suspend fun <T> withLock(block: suspend () -> T): T =
        mutex.withLock {
            block()
        }
}
