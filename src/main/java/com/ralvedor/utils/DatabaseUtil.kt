/*
 * Backs up and restores the app's SQLite database as three files: the main file plus its -shm and
 * -wal companions. Export copies those files out to the shared Download folder. Import copies
 * backup files over the files behind TempAppDatabase. appendDatabase and importAndMergeDatabase
 * then read routes and location points from TempDatabase through the repositories. They add routes
 * whose uid is missing to AppDatabase, copy every route's points across, and then empty the temp
 * tables. The temp files must be in place before either merge runs, and every file copy goes
 * through copyDataFromOneToAnother.
 */
package com.ralvedor.utils

import android.content.Context
import android.os.Environment
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.Route
import com.ralvedor.repository.LocationPointsRepository
import com.ralvedor.repository.RoutesRepository
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatabaseUtil {
    companion object {
        /**
         * Inside a companion object, this is the companion itself, so the tag is the companion's
         * simple class name, Companion.
         */
        val TAG: String = this::class.java.simpleName

        /**
         * Copies in a fixed order: main file, then -shm, then -wal. An exception from any copy is
         * printed and ends the method, so the files after the failing one are not copied.
         */
        fun exportDatabaseFile(context: Context) {
            try {
                var dbFile = context.getDatabasePath("AppDatabase")
                var copyFile = "${Environment.getExternalStorageDirectory().path}/Download/backup_AppDatabase"
                copyDataFromOneToAnother(dbFile.path, copyFile)

                dbFile = context.getDatabasePath("AppDatabase-shm")
                copyFile = "${Environment.getExternalStorageDirectory().path}/Download/backup_AppDatabase-shm"
                copyDataFromOneToAnother(dbFile.path, copyFile)

                dbFile = context.getDatabasePath("AppDatabase-wal")
                copyFile = "${Environment.getExternalStorageDirectory().path}/Download/backup_AppDatabase-wal"
                copyDataFromOneToAnother(dbFile.path, copyFile)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Copies the backup files from the app's download folder into the temporary database
        fun importDatabaseFile(context: Context) {
            // Each backup file replaces the matching TempAppDatabase file, because the destination
            // stream truncates. The backup path depends on getExternalFilesDir, which may return
            // null.
            try {
                var backupFile =
                    "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/db_backup/AppDatabase"
                var dbFile = context.getDatabasePath("TempAppDatabase")
                copyDataFromOneToAnother(backupFile, dbFile.path)

                backupFile =
                    "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/db_backup/AppDatabase-shm"
                dbFile = context.getDatabasePath("TempAppDatabase-shm")
                copyDataFromOneToAnother(backupFile, dbFile.path)

                backupFile =
                    "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path}/db_backup/AppDatabase-wal"
                dbFile = context.getDatabasePath("TempAppDatabase-wal")
                copyDataFromOneToAnother(backupFile, dbFile.path)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Overwrites toPath with the bytes of fromPath. A missing source makes the input
         * constructor throw before the output file is opened. use closes both streams even when
         * the copy fails.
         */
        private fun copyDataFromOneToAnother(fromPath: String, toPath: String) {
            FileInputStream(File(fromPath)).use { input ->
                FileOutputStream(toPath).use { output ->
                    input.copyTo(output)
                }
            }
        }

        fun importAndMergeDatabase(context: Context, fromPath: String) {
            // Runs detached from any caller scope and returns immediately. Failures reach the
            // handler, which logs them and does not rethrow.
            GlobalScope.launch(CoroutineExceptionHandler { _, e -> Log.e(TAG, "Import failed", e) }) {
                // The old journal files are deleted before the new main file is copied in. This
                // keeps TempDatabase from pairing the imported file with -wal or -shm data left
                // from an earlier file.
                context.getDatabasePath("TempAppDatabase-wal").delete()
                context.getDatabasePath("TempAppDatabase-shm").delete()
                copyDataFromOneToAnother(fromPath, context.getDatabasePath("TempAppDatabase").path)
                val tag = "Import database"
                withContext(Dispatchers.IO) {
                    val routesSrc =
                        RoutesRepository(AppDatabase.getDatabase(context).routesDao())
                    val routesDest =
                        RoutesRepository(TempDatabase.getDatabase(context).routesDao())
                    val locationSrc =
                        LocationPointsRepository(AppDatabase.getDatabase(context).locationPointsDao())
                    val locationDest =
                        LocationPointsRepository(TempDatabase.getDatabase(context).locationPointsDao())

                    // This snapshot is read once before the loop. Routes inserted during the loop
                    // are not added to it.
                    val existingRoutes = routesSrc.getRoutes()
                    val tempRoutes = routesDest.getRoutes()
                    Log.d(tag, tempRoutes.size.toString())
                    for (temp in tempRoutes) {
                        Log.d(tag, temp.routeName)
                        // A route is inserted only when no existing route has the same uid. Its
                        // location points are inserted in both cases.
                        val found = existingRoutes.find { it.uid == temp.uid }
                        if (found == null) {
                            val routeToInsert = Route()
                            routeToInsert.routeName = temp.routeName
                            routeToInsert.uid = temp.uid
                            routesSrc.insert(routeToInsert)
                        }
                        val tempLoc = locationDest.getAllLocationPoint(temp.uid)
                        Log.d(tag, tempLoc.size.toString())
                        locationSrc.insert(tempLoc)
                    }
                    // The temp tables are cleared only after every route has been processed. An
                    // exception partway through leaves them filled.
                    routesDest.deleteAllRoutes()
                    locationDest.deleteAllLocationPoints()
                }
            }

        }

        /**
         * Returns false when the temp database has no routes or any step throws. Otherwise it
         * returns true after merging and clearing the temp tables.
         */
        suspend fun appendDatabase(context: Context):Boolean {
            return withContext(
                Dispatchers.IO
            ) {
                val tempRoutes: List<Route>
                try {
                    val routesSrc =
                        RoutesRepository(AppDatabase.getDatabase(context).routesDao())
                    val routesDest =
                        RoutesRepository(TempDatabase.getDatabase(context).routesDao())
                    val locationSrc =
                        LocationPointsRepository(AppDatabase.getDatabase(context).locationPointsDao())
                    val locationDest =
                        LocationPointsRepository(TempDatabase.getDatabase(context).locationPointsDao())

                    val existingRoutes = routesSrc.getRoutes()
                    tempRoutes = routesDest.getRoutes()
                    if(tempRoutes.isEmpty()){
                        // In this case nothing is merged and nothing is deleted.
                        return@withContext false
                    }
                    Log.d(TAG, tempRoutes.size.toString())
                    for (temp in tempRoutes) {
                        Log.d(TAG, temp.routeName)
                        // A missing creation date is rebuilt from uid, which is read as a
                        // timestamp. A null uid makes the !! throw, and the catch turns that into
                        // false.
                        if(temp.createdAt==null){
                            temp.createdAt = CommonUtils.getDateFromTimestamp(temp.uid!!)
                        }
                        val found = existingRoutes.find { it.uid == temp.uid }
                        if (found == null) {
                            val routeToInsert = Route()
                            routeToInsert.routeName = temp.routeName
                            routeToInsert.uid = temp.uid
                            // The inserted route carries the possibly filled-in createdAt. The
                            // temp row itself is only changed in memory.
                            routeToInsert.createdAt = temp.createdAt
                            routesSrc.insert(routeToInsert)
                        }
                        val tempLoc = locationDest.getAllLocationPoint(temp.uid)
                        Log.d(TAG, tempLoc.size.toString())
                        locationSrc.insert(tempLoc)
                    }
                    routesDest.deleteAllRoutes()
                    locationDest.deleteAllLocationPoints()
                } catch (e: Exception){
                    // Any failure, including a partial merge, gives false. Rows already inserted
                    // into AppDatabase stay there.
                    return@withContext false
                }
                return@withContext true
            }

        }
    }
}
