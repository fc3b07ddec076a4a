/*
 * Reads routes from an SQLite file holding a ZLOCATIONROUTE table and imports the new ones into
 * the app database. readRoutes first gets the table's column names from readColumnNames and
 * selects only those known columns that exist. It then turns each live row that has a UUID into a
 * LocationRoute through the Cursor helpers. importRoutes inserts, in one Room transaction, the
 * routes whose UUID is not already stored, then passes the UUIDs of the inserted routes to
 * downloadMissingRoutes.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.room.withTransaction
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import java.io.File
import java.util.Locale

object RouteBackupReader{

     /**
      * These columns are optional: any that the file lacks are left out of the query rather than
      * making it fail.
      */
     val columns= listOf(
        "ZROUTE_NAME",
        "ZCREATED_AT_DEVICE",
        "ZSTARTED_AT",
        "ZENDED_AT",
        "ZUPDATED_AT_DEVICE",
        "ZDISTANCE_METERS",
        "ZDURATION_SECONDS",
        "ZPATH",
        "ZFILE_PATH",
        "ZIS_DELETED"
    )

    /**
     * Returns null when there is no UUID column, which includes a missing table because the column
     * set is then empty. Otherwise it returns the non-deleted rows that have a non-blank UUID.
     */
    fun readRoutes(file: File): ArrayList<LocationRoute>? {
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS).use { db ->
            val columns = readColumnNames(db)
            if ("ZLOCATION_ROUTES_UUID" !in columns) {
                Log.w("l32", "Unsupported iOS backup: ZLOCATIONROUTE.ZLOCATION_ROUTES_UUID missing")
                return null
            }

            // Example: if ZFILE_PATH is absent, the SELECT lists the other nine known columns plus
            // the UUID, and filePath stays null for every route.
            val availableColumns = this.columns.filter { it in columns } +
                listOf("ZLOCATION_ROUTES_UUID")

            db.rawQuery(
                "SELECT ${availableColumns.joinToString(", ")} FROM ZLOCATIONROUTE",
                null
            ).use { cursor ->
                val routes= ArrayList<LocationRoute>(cursor.count)

                while (cursor.moveToNext()) {
                    val uuid = cursor.readString("ZLOCATION_ROUTES_UUID")?.trim()
                    if (uuid.isNullOrEmpty()) {
                        continue
                    }

                    // A missing column or a NULL value counts as 0, so such rows are kept.
                    val isDeleted =
                        cursor.columnIndexOrNull("ZIS_DELETED")
                            ?.let { cursor.getLong(it) } ?: 0L
                    if (isDeleted != 0L) {
                        continue
                    }

                    routes.add(
                        cursor.toRoute(
                            amazonId = uuid
                        )
                    )
                }

                return routes
            }
        }
    }

    suspend fun importRoutes(context: Context, routes: ArrayList<LocationRoute>) {
        val db = AppDatabase.getInstance(context)
        val dao = db.routesDao()
        val repository = RouteStore(dao)
        // This set is taken before the transaction and not updated inside it, so only routes
        // stored before this call are skipped.
        val localUuids = dao.getRoutes()
            .map { it.locationRouteUuid }
            .toHashSet()
        val importedRoutes = ArrayList<LocationRoute>()

        db.withTransaction {
            for (route in routes) {
                if (route.locationRouteUuid in localUuids) {
                    continue
                }
                repository.insert(route)
                importedRoutes.add(route)
            }
        }

        Log.d("l32", "Imported ${importedRoutes.size} of ${routes.size} iOS route(s)")

        // This runs after the transaction and receives only the routes inserted by this call.
        RouteLogTags.appUtils.downloadMissingRoutes(context, repository, importedRoutes.mapTo(ArrayList()) { it.locationRouteUuid })
    }

    fun Cursor.readDate(columnName: String): String? {
        val columnIndex = columnIndexOrNull(columnName) ?: return null
        return when (getType(columnIndex)) {
            Cursor.FIELD_TYPE_FLOAT,
            Cursor.FIELD_TYPE_INTEGER -> {
                // Core Data stores dates as seconds since 2001-01-01
                val appleTimestamp = getDouble(columnIndex)
                // Example: 700,000,000 reference seconds plus 978,307,200 gives 1,678,307,200 Unix
                // seconds, which is 1,678,307,200,000 ms. toLong drops any fraction of a
                // millisecond.
                val epochMillis =
                    ((appleTimestamp + 978_307_200.0) * 1_000.0).toLong()
                LocationRoute.toIso(epochMillis)
            }

            else -> getString(columnIndex).takeIf { !it.isNullOrBlank() }
        }
    }

    /**
     * Returns null both for an absent column (index -1) and for a SQL NULL value, so callers treat
     * the two cases the same way.
     */
    fun Cursor.columnIndexOrNull(columnName: String): Int? =
        getColumnIndex(columnName).takeIf { it >= 0 && !isNull(it) }

    fun Cursor.readString(columnName: String): String? =
        columnIndexOrNull(columnName)
            ?.let { getString(it) }
            ?.takeIf { it.isNotBlank() }

    fun readColumnNames(db: SQLiteDatabase): HashSet<String> {
        db.rawQuery("PRAGMA table_info(ZLOCATIONROUTE)", null).use { cursor ->
            val nameIndex = cursor.getColumnIndex("name")
            return HashSet<String>().apply {
                while (nameIndex >= 0 && cursor.moveToNext()) {
                    cursor.getString(nameIndex)?.uppercase(Locale.ROOT)?.let { add(it) }
                }
            }
        }
    }

    fun Cursor.toRoute(amazonId: String): LocationRoute =
        LocationRoute(amazonId).apply {
            this.id = null
            routeName = readString("ZROUTE_NAME")
            // Each fallback keeps the value LocationRoute already holds. startedAt falls back to
            // the resolved createdAtDevice, so this line must stay before it.
            createdAtDevice = readDate("ZCREATED_AT_DEVICE") ?: createdAtDevice
            startedAt = readDate("ZSTARTED_AT") ?: createdAtDevice
            endedAt = readDate("ZENDED_AT")
            updatedAtDevice = readDate("ZUPDATED_AT_DEVICE") ?: updatedAtDevice
            // A missing or NULL value reaches the normalizer as null.
            distanceMeters = LocationRoute.normalizeDistanceMeters(
                columnIndexOrNull("ZDISTANCE_METERS")
                    ?.let { getDouble(it).toDouble() }
            )
            durationSeconds = LocationRoute.normalizeDurationSeconds(
                columnIndexOrNull("ZDURATION_SECONDS")
                    ?.let { getDouble(it).toDouble() }
            )
            path = readString("ZPATH")
            filePath = readString("ZFILE_PATH")
            isAmazonSync = false
            isDeleted = false
            isSynced = false
            isDownloaded = false
        }
}
