/*
 * Stand-ins for the internals of Google's datatransport runtime that R8 merged into the app under
 * these invented names (the runtime's Uploader keeps its collaborators in private fields, and its
 * event store, SQLiteEventStore, is both the store and the synchronization guard). Only what the
 * merged DelayedTask's case 1 (the upload of one transport context) calls; its contexts, scheduler
 * and exception are the real TransportContext, WorkScheduler and SynchronizationException.
 * - UploadCoordinator: the Uploader (guard, store, context, work scheduler; upload hands the context
 *   and attempt to the backend sender it is given).
 * - PersistentStore: the event store as guard: runs a critical section under its lock; cleanUp drops
 *   the events past their time to live.
 * - StoreAction: case 1 the store's clean-up, as a critical section.
 * - DeferredUpload: with no network, schedules the context's next attempt.
 */
package unnamed

import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler

class UploadCoordinator(
    @JvmField val context: Any,
    @JvmField val guard: Any,
    @JvmField val store: Any,
    @JvmField val scheduler: Any,
    private val sender: (TransportContext, Int) -> Unit,
) {
    fun upload(event: TransportContext, attempt: Int) = sender(event, attempt)
}

/** events: the stored events with the time each was stored. */
class PersistentStore(
    private val events: MutableList<Pair<Long, Any?>>,
    private val ttlMillis: Long,
    private val clock: () -> Long = System::currentTimeMillis,
) {
    fun runCritical(section: CriticalSection): Any? = synchronized(this) { section.execute() }

    /** Drops the events older than the time to live; returns how many went. */
    fun cleanUp(): Int = synchronized(this) {
        val before = events.size
        val now = clock()
        events.removeAll { now - it.first > ttlMillis }
        before - events.size
    }
}

class StoreAction(private val store: PersistentStore, @Suppress("unused") private val kind: Int) : CriticalSection {
    override fun execute(): Any? = store.cleanUp()
}

class DeferredUpload(
    private val coordinator: UploadCoordinator,
    private val event: TransportContext,
    private val attempt: Int,
    @Suppress("unused") private val kind: Int,
) : CriticalSection {
    override fun execute(): Any? {
        (coordinator.scheduler as WorkScheduler).schedule(event, attempt + 1)
        return null
    }
}
