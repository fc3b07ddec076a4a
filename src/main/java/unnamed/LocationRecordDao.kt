/*
 * Carries out LocationRecord reads and writes on DatabaseHost. insert binds a record through
 * insertAdapter inside a blocking write transaction. The reads and the delete pass their block to
 * RouteQueryMapper and cast what it returns.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvedor.entity.LocationRecord

/**
 * The Room-generated implementation of com.ralvedor.dao.LocationRecordDao (TempLocationDatabase_Impl names it
 * LocationRecordDao_Impl; R8 named it LocationRecordDao; SwitchCallback 8 is its insert block, which insert runs).
 */
class LocationRecordDao(private val database: DatabaseHost) : com.ralvedor.dao.LocationRecordDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<LocationRecord>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the row's id itself; any other
        // id is written as given.
        override fun createQuery() =
            "INSERT OR ABORT INTO `LocationRecord` (`id`,`latitude`,`longitude`,`bearing`,`speed`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: LocationRecord) {
            statement.bindLong(1, entity.id)
            statement.bindDouble(2, entity.latitude)
            statement.bindDouble(3, entity.longitude)
            statement.bindDouble(4, entity.bearing.toDouble())
            statement.bindDouble(5, entity.speed.toDouble())
        }
    }

    /**
     * The arguments false, true run the block as a write inside a transaction; its result is cast
     * to Long and returned.
     */
    override fun insert(record: LocationRecord): Long =
        performBlocking(database, false, true) { SwitchCallback(8, this, record).invoke(it) as Long }

    // The queries are RouteQueryMapper's (18 the latest speed, 19 all fixes oldest first, 21 the delete).
    override suspend fun getLatestSpeed(): Float? =
        performSuspending(database, true, false) { RouteQueryMapper(18).invoke(it) as Float? }

    @Suppress("UNCHECKED_CAST")
    override fun getAllLocationsResume(): List<LocationRecord> =
        performBlocking(database, true, false) { RouteQueryMapper(19).invoke(it) as List<LocationRecord> }

    /**
     * The empty let drops the block's result, so deleteTable returns Unit.
     */
    override fun deleteTable() = performBlocking(database, false, true) { RouteQueryMapper(21).invoke(it) }.let { }
}
