package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.ralvedor.entity.LocationRecord

/**
 * The Room-generated implementation of com.ralvedor.dao.LocationRecordDao (TempLocationDatabase_Impl names it
 * LocationRecordDao_Impl; R8 named it LocationRecordDao; SwitchCallback 8 is its insert block).
 */
class LocationRecordDao(private val database: DatabaseHost) : com.ralvedor.dao.LocationRecordDao {
    @JvmField
    val insertAdapter = object : EntityInsertAdapter<LocationRecord>() {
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

    override fun insert(record: LocationRecord): Long =
        performBlocking(database, false, true) { insertAdapter.insertAndReturnId(it, record) }

    override suspend fun getLatestSpeed(): Float? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT speed FROM LocationRecord ORDER BY id DESC LIMIT 1").use {
            if (!it.step() || it.isNull(0)) null else it.getDouble(0).toFloat()
        }
    }

    override fun getAllLocationsResume(): List<LocationRecord> = performBlocking(database, true, false) { connection ->
        connection.prepare("SELECT * FROM LocationRecord ORDER BY id ASC").use { s ->
            val id = getColumnIndexOrThrow(s, "id")
            val latitude = getColumnIndexOrThrow(s, "latitude")
            val longitude = getColumnIndexOrThrow(s, "longitude")
            val bearing = getColumnIndexOrThrow(s, "bearing")
            val speed = getColumnIndexOrThrow(s, "speed")
            val records = ArrayList<LocationRecord>()
            while (s.step()) {
                records.add(LocationRecord().apply {
                    this.id = s.getLong(id)
                    this.latitude = s.getDouble(latitude)
                    this.longitude = s.getDouble(longitude)
                    this.bearing = s.getDouble(bearing).toFloat()
                    this.speed = s.getDouble(speed).toFloat()
                })
            }
            records
        }
    }

    override fun deleteTable() = performBlocking(database, false, true) { connection ->
        connection.prepare("DELETE FROM LocationRecord").use { it.step() }
        Unit
    }
}
