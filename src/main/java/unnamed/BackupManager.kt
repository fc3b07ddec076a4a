/*
 * Written for the build: two steps of the database zip export that the merged BackupTaskContinuation
 * (variant 0) calls and the tree lacks. copyRouteGpx puts a route's GPX file (found as
 * RouteFileUtils.findRouteFile finds it) into the routes directory as <uuid>.gpx, where DatabaseExporter
 * zips it, and says whether the route has one; checkpointDatabase writes the WAL into the main database
 * file (RoutesDao.checkpoint) before the files are zipped.
 */
package unnamed

import android.content.Context
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import java.io.File

object BackupManager {
    @JvmStatic
    fun copyRouteGpx(context: Context, route: LocationRoute): Boolean {
        val file = RouteFileUtils.findRouteFile(context, route) ?: return false
        val target = File(RouteFileUtils.routesDir(context), route.locationRouteUuid + ".gpx")
        if (file.canonicalPath != target.canonicalPath) file.copyTo(target, overwrite = true)
        return target.length() > 0
    }

    @JvmStatic
    fun checkpointDatabase(database: AppDatabase) {
        database.routesDao().checkpoint(SimpleSQLiteQuery("PRAGMA wal_checkpoint(FULL)"))
    }
}
