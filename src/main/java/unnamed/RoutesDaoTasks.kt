package unnamed

// The pieces of the routes DAO (RoutesDaoImpl) that Room generates and R8 merged into numbered classes:
// the insert adapter, the queries and the blocks each DAO call runs on a connection. Kinds are those the
// DAO passes (first the AppDatabase's, then the TempDatabase's); both databases hold the same table.

import androidx.room.EntityInsertAdapter
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ralvedor.entity.LocationRoute

private const val ROUTES_NOT_DELETED = "SELECT * FROM LocationRoute WHERE is_deleted = 0 ORDER BY started_at DESC"

/** The DAO's queries without arguments, by kind. */
class LocationRouteDao(val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0, 11 -> change(connection, "DELETE FROM LocationRoute").let { }
        3, 7 -> change(connection, "DELETE FROM LocationRoute")
        4, 8 -> connection.prepare("SELECT COUNT(*) FROM LocationRoute WHERE is_deleted = 0").use {
            if (it.step()) it.getLong(0).toInt() else 0
        }
        1, 9 -> readRoutes(connection, "SELECT * FROM LocationRoute WHERE is_downloaded = 0 AND is_deleted = 0")
        2, 12 -> readRoutes(connection, "SELECT * FROM LocationRoute WHERE is_synced = 0")
        5 -> readRoutes(
            connection, "SELECT * FROM LocationRoute WHERE is_amazon_sync = 0 AND is_deleted = 0 ORDER BY started_at ASC"
        )
        6, 10 -> readRoutes(connection, ROUTES_NOT_DELETED)
        else -> throw IllegalArgumentException("kind $kind")
    }

    companion object {
        /** Runs one statement that changes rows, binding args as text; returns how many rows changed. */
        @JvmStatic
        fun change(connection: SQLiteConnection, sql: String, vararg args: String): Int {
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
                statement.step()
            }
            return getTotalChangedRows(connection)
        }

        /** The rows of a SELECT * on LocationRoute as entities; flags are true for any value but 0. */
        @JvmStatic
        fun readRoutes(connection: SQLiteConnection, sql: String): List<LocationRoute> =
            connection.prepare(sql).use { s ->
                val uuid = getColumnIndexOrThrow(s, "location_route_uuid")
                val id = getColumnIndexOrThrow(s, "_id")
                val created = getColumnIndexOrThrow(s, "created_at_device")
                val distance = getColumnIndexOrThrow(s, "distance_meters")
                val duration = getColumnIndexOrThrow(s, "duration_seconds")
                val ended = getColumnIndexOrThrow(s, "ended_at")
                val filePath = getColumnIndexOrThrow(s, "file_path")
                val amazonSync = getColumnIndexOrThrow(s, "is_amazon_sync")
                val deleted = getColumnIndexOrThrow(s, "is_deleted")
                val synced = getColumnIndexOrThrow(s, "is_synced")
                val downloaded = getColumnIndexOrThrow(s, "is_downloaded")
                val path = getColumnIndexOrThrow(s, "path")
                val name = getColumnIndexOrThrow(s, "route_name")
                val started = getColumnIndexOrThrow(s, "started_at")
                val updated = getColumnIndexOrThrow(s, "updated_at_device")
                val routes = ArrayList<LocationRoute>()
                while (s.step()) {
                    routes.add(LocationRoute(s.getText(uuid)).apply {
                        this.id = s.textOrNull(id)
                        createdAtDevice = s.textOrNull(created)
                        distanceMeters = if (s.isNull(distance)) null else s.getDouble(distance)
                        durationSeconds = if (s.isNull(duration)) null else s.getDouble(duration)
                        endedAt = s.textOrNull(ended)
                        this.filePath = s.textOrNull(filePath)
                        isAmazonSync = s.getLong(amazonSync).toInt() != 0
                        isDeleted = s.getLong(deleted).toInt() != 0
                        isSynced = s.getLong(synced).toInt() != 0
                        isDownloaded = s.getLong(downloaded).toInt() != 0
                        this.path = s.textOrNull(path)
                        routeName = s.textOrNull(name)
                        startedAt = s.textOrNull(started)
                        updatedAtDevice = s.textOrNull(updated)
                    })
                }
                routes
            }

        private fun SQLiteStatement.textOrNull(index: Int) = if (isNull(index)) null else getText(index)
    }
}

/** deleteRoute: kinds 5 and 6. */
class RouteIdTask(val uuid: String, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        LocationRouteDao.change(connection, "DELETE FROM LocationRoute WHERE location_route_uuid = ?", uuid)
}

/** softDeleteRoute: kinds 0 and 1; takes the arguments in the order the SQL binds them. */
class SoftDeleteTask(val updatedAt: String, val uuid: String, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = LocationRouteDao.change(
        connection,
        "UPDATE LocationRoute SET is_deleted = 1, is_synced = 0, updated_at_device = ? WHERE location_route_uuid = ?",
        updatedAt, uuid,
    )
}

/** insert (kind 1) and update (kind 0) of the AppDatabase's DAO. */
class RouteWriteTask(val dao: RoutesDaoImpl, val route: LocationRoute, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        if (kind == 1) dao.cache.insertAndReturnId(connection, route) else dao.queryHelper.handle(connection, route)
}

/** insert (kind 0) and update (kind 1) of the TempDatabase's DAO. */
class RouteSaveTask(val dao: RoutesDaoImpl, val route: LocationRoute, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        if (kind == 0) dao.cache.insertAndReturnId(connection, route) else dao.queryHelper.handle(connection, route)
}

/** checkpoint: the raw query's first column of its first row, 0 when it gives no row. */
class RawQueryTask(val sql: String, val query: RoomRawQuery, val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = connection.prepare(sql).use {
        query.getBindingFunction().invoke(it)
        if (it.step()) it.getLong(0).toInt() else 0
    }
}

/** Binds the arguments of a copied support query (kind 15). */
class QueryBinder(val query: RoomSQLiteQuery, val kind: Int) : (SQLiteStatement) -> Unit {
    override fun invoke(statement: SQLiteStatement) = query.bindTo(statement)
}

/** The LocationRoute insert adapter (kinds 3 and 4): an insert replaces the route with the same uuid. */
class RouteEntityAdapter(val kind: Int) : EntityInsertAdapter<LocationRoute>() {
    override fun createQuery() = "INSERT OR REPLACE INTO `LocationRoute` (`location_route_uuid`,`_id`," +
        "`created_at_device`,`distance_meters`,`duration_seconds`,`ended_at`,`file_path`,`is_amazon_sync`," +
        "`is_deleted`,`is_synced`,`is_downloaded`,`path`,`route_name`,`started_at`,`updated_at_device`) " +
        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: LocationRoute) = bindRoute(statement, entity)

    companion object {
        /** Binds the 15 columns of a route at 1..15, in the order of the table. */
        @JvmStatic
        fun bindRoute(statement: SQLiteStatement, route: LocationRoute) {
            val values = listOf(
                route.locationRouteUuid, route.id, route.createdAtDevice, route.distanceMeters, route.durationSeconds,
                route.endedAt, route.filePath, route.isAmazonSync, route.isDeleted, route.isSynced,
                route.isDownloaded, route.path, route.routeName, route.startedAt, route.updatedAtDevice,
            )
            values.forEachIndexed { i, value ->
                when (value) {
                    null -> statement.bindNull(i + 1)
                    is String -> statement.bindText(i + 1, value)
                    is Double -> statement.bindDouble(i + 1, value)
                    is Boolean -> statement.bindLong(i + 1, if (value) 1L else 0L)
                }
            }
        }
    }
}
