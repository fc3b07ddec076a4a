/*
 * Creates, drops and checks one Room table per database, together with Room's master table that
 * records the schema identity hash. Each instance is bound to a single Table description, ROUTES
 * or RECORDS, which supplies the version, hash, CREATE statement and expected columns. Room calls
 * createAllTables on a new file, onValidateSchema after a migration, and onOpen each time the
 * database opens. The only outside state touched is the DatabaseHost, whose tracker is started on
 * open.
 */
package unnamed

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The open delegate Room generates for each database (R8 merged the three into one class): creates and
 * drops the tables, checks them after a migration, and starts the invalidation tracker on open.
 * variant 0 = AppDatabase, 1 = TempDatabase (a copy of an AppDatabase file: the same LocationRoute table),
 * no variant = TempLocationDatabase (LocationRecord).
 * The published app's schema versions and identity hashes are not in the tree: the versions follow its
 * migrations (AppDatabase registers six; TempLocationDatabase one, from 1 to 2), the hashes are those of
 * the CREATE statements below.
 */
class OpenDelegateImpl private constructor(private val database: DatabaseHost, private val table: Table) :
    RoomOpenDelegate(table.version, table.identityHash, table.identityHash) {

    /**
     * Builds the delegate for the LocationRoute table; the variant argument does not affect which
     * Table is chosen.
     */
    constructor(database: DatabaseHost, variant: Int) : this(database, ROUTES)
    /**
     * Builds the delegate for the LocationRecord table.
     */
    constructor(database: DatabaseHost) : this(database, RECORDS)

    /**
     * Gives the table name and the entity name used in validation messages, the schema version and
     * hash passed to Room, and the columns the table must have on disk.
     */
    class Table(
        val name: String, val entity: String, val version: Int, val identityHash: String, val createSql: String,
        val columns: List<TableInfo.Column>,
    )

    /**
     * Creates the entity table first, then the master table, then writes the hash row.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(table.createSql)
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row with id 42 holds this table's identity hash; INSERT OR REPLACE keeps a single
        // row even when this runs again on an existing file.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '${table.identityHash}')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the entity table; room_master_table stays, and createAllTables rewrites its
        // row.
        connection.execSQL("DROP TABLE IF EXISTS `${table.name}`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on every open, so that changes made through this
        // connection are observed.
        database.initTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The expected columns are keyed by name, so their order in the list does not matter; the
        // expected foreign keys and indices are empty sets.
        val expected = TableInfo(table.name, table.columns.associateBy { it.name }, HashSet(), HashSet())
        val found = TableInfo.read(connection, table.name)
        if (expected != found) {
            // For example, a missing is_downloaded column yields
            // "LocationRoute(com.ralvedor.entity.LocationRoute)." followed by both table
            // descriptions.
            return ValidationResult(false, "${table.name}(${table.entity}).\n Expected:\n$expected\n Found:\n$found")
        }
        return ValidationResult(true, null)
    }

    companion object {
        /**
         * A primaryKeyPosition of 0 marks a column outside the key, and 1 marks the first key
         * column; no column has a default value.
         */
        private fun column(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int = 0) =
            TableInfo.Column(name, type, notNull, primaryKeyPosition, null, TableInfo.CREATED_FROM_ENTITY)

        /**
         * LocationRoute is keyed by its text UUID, and its four flag columns are NOT NULL
         * integers.
         */
        val ROUTES = Table(
            "LocationRoute", "com.ralvedor.entity.LocationRoute", 7, "854529926b94cf5e7c9083e9633bb8a7",
            "CREATE TABLE IF NOT EXISTS `LocationRoute` (`location_route_uuid` TEXT NOT NULL, `_id` TEXT, " +
                "`created_at_device` TEXT, `distance_meters` REAL, `duration_seconds` REAL, `ended_at` TEXT, " +
                "`file_path` TEXT, `is_amazon_sync` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, " +
                "`is_synced` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, `path` TEXT, `route_name` TEXT, " +
                "`started_at` TEXT, `updated_at_device` TEXT, PRIMARY KEY(`location_route_uuid`))",
            listOf(
                column("location_route_uuid", "TEXT", true, 1), column("_id", "TEXT", false),
                column("created_at_device", "TEXT", false), column("distance_meters", "REAL", false),
                column("duration_seconds", "REAL", false), column("ended_at", "TEXT", false),
                column("file_path", "TEXT", false), column("is_amazon_sync", "INTEGER", true),
                column("is_deleted", "INTEGER", true), column("is_synced", "INTEGER", true),
                column("is_downloaded", "INTEGER", true), column("path", "TEXT", false),
                column("route_name", "TEXT", false), column("started_at", "TEXT", false),
                column("updated_at_device", "TEXT", false),
            ),
        )

        /**
         * The id column is declared AUTOINCREMENT, so SQLite assigns rising ids to new
         * LocationRecord rows.
         */
        val RECORDS = Table(
            "LocationRecord", "com.ralvedor.entity.LocationRecord", 2, "aee9779655869a57478cf6264bfeb49f",
            "CREATE TABLE IF NOT EXISTS `LocationRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing` REAL NOT NULL, `speed` REAL NOT NULL)",
            listOf(
                column("id", "INTEGER", true, 1), column("latitude", "REAL", true),
                column("longitude", "REAL", true), column("bearing", "REAL", true), column("speed", "REAL", true),
            ),
        )
    }
}
