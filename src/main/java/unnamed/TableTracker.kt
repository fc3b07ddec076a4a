package unnamed

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomFlow
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/**
 * androidx.room.InvalidationTracker of one database, keeping the names of the tables it watches, and the
 * query flows of its DAOs (R8 folded Room's FlowUtil.createFlow into it).
 */
class TableTracker(
    private val database: RoomDatabase,
    shadowTablesMap: Map<String, String>,
    viewTables: Map<String, Set<String>>,
    vararg val tables: String,
) : InvalidationTracker(database, shadowTablesMap, viewTables, *tables) {

    /** Runs block on a reader connection now and again after each change to one of tableNames. */
    fun <R> createFlow(tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        roomFlow(database, false, tableNames, block)
}
