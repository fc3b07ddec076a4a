/*
 * Stand-ins for the internals of Google's datatransport runtime that R8 merged into the app under
 * these invented names (the runtime's SQLiteEventStore, its PersistedEvent and the rest are not public
 * API; their events are the real EventInternal). Only what the merged MultiTaskWrapper calls:
 * - EventStore: the event store on its SQLite database (batch size from ServiceWrapper; loadEvents
 *   reads one priority's events of a backend from an events table that holds backend_name and priority
 *   in each row, a flattened form of the runtime's events and transport_contexts tables; the merged
 *   code reads event_metadata and deletes from events as the runtime does).
 * - EventFilter: the backend and priority events are loaded for; MediaKey: the priorities.
 * - StoredEvent: an event with its row id; MetadataEntry: one metadata row; StoreRef: holds the store.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.EventInternal

enum class MediaKey { DEFAULT, VERY_LOW, HIGHEST }

class ServiceWrapper(@JvmField val batchSize: Int)

class EventFilter(@JvmField val backendName: String, @JvmField val priority: MediaKey) {
    fun withPriority(priority: MediaKey): EventFilter = EventFilter(backendName, priority)
}

class StoredEvent(@JvmField val id: Long, @JvmField val filter: EventFilter, @JvmField val event: EventInternal)

class MetadataEntry(@JvmField val name: String, @JvmField val value: String)

class StoreRef(@JvmField val eventStore: Any?)

class EventStore(@JvmField val config: ServiceWrapper, private val db: SQLiteDatabase) {
    fun getDb(): SQLiteDatabase = db

    /** The clock the store stamps its state with. */
    @JvmField
    var clock: com.google.android.datatransport.runtime.time.Clock =
        com.google.android.datatransport.runtime.time.Clock { System.currentTimeMillis() }

    /** Runs the step in one transaction and returns its result. */
    fun inTransaction(function: StoreFunction): Any? {
        db.beginTransaction()
        try {
            return function.apply(db).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    /** Up to maxResults events of the filter's backend and priority, oldest first. */
    fun loadEvents(database: SQLiteDatabase, filter: EventFilter, maxResults: Int): ArrayList<Any?> {
        val events = ArrayList<Any?>()
        database.query(
            "events", arrayOf("_id", "transport_name", "timestamp_ms", "uptime_ms", "payload"),
            "backend_name = ? and priority = ?", arrayOf(filter.backendName, filter.priority.ordinal.toString()),
            null, null, null, maxResults.toString(),
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val event = EventInternal.builder()
                    .setTransportName(cursor.getString(1))
                    .setEventMillis(cursor.getLong(2))
                    .setUptimeMillis(cursor.getLong(3))
                    .setEncodedPayload(com.google.android.datatransport.runtime.EncodedPayload(com.google.android.datatransport.Encoding.of("proto"), cursor.getBlob(4)))
                    .build()
                events.add(StoredEvent(cursor.getLong(0), filter, event))
            }
        }
        return events
    }

    companion object {
        /** The ids as an SQL list: (1,2,3). */
        @JvmStatic
        fun toIdList(ids: Iterable<*>): String = ids.joinToString(",", "(", ")")
    }
}

/** A step run in an event store's transaction; kind 20 lists the transports with stored events. */
class StoreFunction(@JvmField val kind: Int) {
    fun apply(database: SQLiteDatabase): Any? {
        val contexts = ArrayList<com.google.android.datatransport.runtime.TransportContext>()
        database.rawQuery("SELECT DISTINCT backend_name, priority FROM events", null).use { cursor ->
            while (cursor.moveToNext()) {
                contexts.add(
                    com.google.android.datatransport.runtime.TransportContext.builder().setBackendName(cursor.getString(0))
                        .setPriority(com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(cursor.getInt(1))).build()
                )
            }
        }
        return contexts
    }
}
