package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import java.util.ArrayList

/**
 * Copies the routes kept in the temporary database into the app database and then clears the
 * temporary database. Returns true when routes were moved.
 */
internal suspend fun migrateRoutes(context: Context): Boolean {
    // Any exception below is caught and reported as false. Temp routes are then left in place for
    // a later run.
    try {
        val applicationContext = context.applicationContext
        val appDatabase = AppDatabase.getDatabase(applicationContext)
        val tempDatabase = TempDatabase.getDatabase(applicationContext)
        LocationPointGpxBackfill.convertPendingRoom(applicationContext, tempDatabase)
        LocationPointGpxBackfill.convertPendingRoom(applicationContext, appDatabase)
        val appRoutesDao = appDatabase.getRoutesDao()
        val appStore = RouteStore(appRoutesDao)
        val tempStore = RouteStore(tempDatabase.getRoutesDao())

        val appRoutes = appRoutesDao.getRoutes()
        val tempRoutes = tempStore.routesDao.getRoutes()
        // If the temp database holds no routes, nothing is copied or cleared.
        if (tempRoutes.isEmpty()) {
            return false
        }
        Log.d(AppUtils.TAG, tempRoutes.size.toString())
        // Set of UUIDs already in the app database, built once for fast lookups during the copy.
        val appUuids = appRoutes.map { it.locationRouteUuid }.toHashSet()
        val convertedGpx = ArrayList<FileInfo>()
        DialogUtils.runInTransaction(
            appDatabase,
            TransactionCoroutine(
                appDatabase,
                CopyRoutesCoroutine(
                    tempRoutes,
                    appUuids,
                    applicationContext,
                    appStore,
                    convertedGpx,
                    null
                ),
                null,
                1
            )
        )

        // Runs after the transaction commits, using the GPX list the copy step filled.
        AppUtils.routeFileManager.downloadMissingRoutes(applicationContext, appStore, convertedGpx)

        // Temp routes are deleted only after the copy and download succeed.
        tempStore.routesDao.deleteAllRoutes()

        return true
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}
