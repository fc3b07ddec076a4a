/*
 * Pending location points in both databases are converted first. Temp routes are then copied into
 * the app database inside one Room transaction, and missing routes are downloaded using the GPX
 * list collected during the copy. Only after that is the temp table emptied. Any exception is
 * printed and the function reports false.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.room.withTransaction
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import java.util.ArrayList

/**
 * Copies the routes kept in the temporary database into the app database and then clears the
 * temporary database. Returns true when routes were moved.
 */
internal suspend fun migrateRoutes(context: Context): Boolean {
    try {
        val applicationContext = context.applicationContext
        val appDatabase = AppDatabase.getDatabase(applicationContext)
        val tempDatabase = TempDatabase.getDatabase(applicationContext)
        LocationPointGpxBackfill.convertPending(applicationContext, tempDatabase)
        LocationPointGpxBackfill.convertPending(applicationContext, appDatabase)
        val appRoutesDao = appDatabase.routesDao()
        val appStore = RouteStore(appRoutesDao)
        val tempStore = RouteStore(tempDatabase.routesDao())

        val appRoutes = appRoutesDao.getRoutes()
        val tempRoutes = tempStore.dao.getRoutes()
        // With no temp routes nothing is copied or deleted, so the result is false even though
        // both backfills above have already run.
        if (tempRoutes.isEmpty()) {
            return false
        }
        Log.d(RouteLogTags.TAG, tempRoutes.size.toString())
        val appUuids = appRoutes.map { it.locationRouteUuid }.toHashSet()
        val convertedGpx = ArrayList<String>()
        appDatabase.withTransaction {
                copyRoutesCoroutine(
                    tempRoutes,
                    appUuids,
                    applicationContext,
                    appStore,
                    convertedGpx
                )
        }

        RouteLogTags.appUtils.downloadMissingRoutes(applicationContext, appStore, convertedGpx)

        // Deletion comes after the transaction and the download, so if either of them throws, the
        // catch returns false and the temp routes stay for a later run.
        tempStore.dao.deleteAllRoutes()

        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
