/*
 * Written for the build (the first commit lacks it): the restore of a backup that holds a SQLite
 * file instead of AppDatabase (ImportExportFragment.importFromPath). Such a file is the iOS app's
 * Core Data store, read by RouteBackupReader: its ZLOCATIONROUTE rows become routes, inserted as
 * RouteBackupReader.importRoutes does. The -wal file beside the database (named <db>-wal) is read
 * with it by SQLite itself.
 */
package unnamed

import android.content.Context
import android.util.Log
import java.io.File

/** The database file of a backup and its optional write-ahead log. */
class SqliteBackupFiles(val database: File, val wal: File?)

object SqliteBackupRestorer {
    /** True when the backup's routes were read and stored; false when it has no route table or fails. */
    suspend fun restore(context: Context, files: SqliteBackupFiles): Boolean = try {
        val routes = RouteBackupReader.readRoutes(files.database)
        if (routes != null) RouteBackupReader.importRoutes(context, routes)
        routes != null
    } catch (e: Exception) {
        Log.e("SqliteBackupRestorer", "restore failed: " + files.database.path, e)
        false
    }
}
