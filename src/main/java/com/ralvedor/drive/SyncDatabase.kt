/*
 * Backs up, restores and deletes the app's SQLite files (the main file plus its -shm and -wal
 * companions) on Google Drive, through one instance per the companion's holder. Every operation
 * starts with a query pass that walks dbFilesList one index at a time and records the Drive id of
 * each matching file. That pass then hands off to upload, download or delete, and each of those
 * also advances by index from inside its success listener. A restore writes into the temp paths,
 * and appendDatabase merges routes and location points from TempDatabase into AppDatabase.
 * isSyncing blocks overlapping sync() runs and is cleared only in closeSync(), while backUpData()
 * builds the Drive client on first use.
 */
package com.ralvedor.drive

import android.content.Context
import android.util.Log

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.ralvedor.R
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.entity.LocationRoute as Route
import com.ralvedor.helpers.SingletonHolder
import com.ralvedor.utils.CommonUtils
import com.ralvedor.customViews.MyProgressDialog
import unnamed.MapPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances come only through the companion, which is handed the
 * constructor reference.
 */
class SyncDatabase private constructor(private val context: Context) {
    private var mDriveServiceHelper: DriveServiceHelper? = null
    internal val TAG: String = this::class.java.simpleName
    /**
     * The list order (main, -shm, -wal) fixes the order of every chained query, upload, download
     * and delete. The ids written into these entries stay on the shared instance between
     * operations.
     */
    private val dbFilesList = ArrayList<DBFiles>()
    /**
     * Set in sync() and reset only by closeSync(), so a second sync() before a chain finishes logs
     * and returns without doing anything.
     */
    private var isSyncing = false
    /**
     * Set by appendDatabase when it starts an upload, so the restore continuation knows that the
     * upload chain, not itself, will call closeSync().
     */
    private var uploadAfterRestore = false
    internal var myProgressDialog: MyProgressDialog? = null

    companion object : SingletonHolder<SyncDatabase, Context>(::SyncDatabase)

    /**
     * Paths come from getDatabasePath, so the temp copies sit beside the live files. The name
     * fields must equal the Drive file names exactly, because queryDbFiles matches them with ==.
     */
    init {
        // The database file plus its -shm and -wal companions, each paired with its temp copy
        dbFilesList.add(
            DBFiles(
                "AppDatabase",
                "TempAppDatabase",
                "application/x-sqlite3",
                context.getDatabasePath("AppDatabase").path,
                context.getDatabasePath("TempAppDatabase").path
            ))

        dbFilesList.add(
            DBFiles(
                "AppDatabase-shm",
                "TempAppDatabase-shm",
                "application/octet-stream",
                context.getDatabasePath("AppDatabase-shm").path,
                context.getDatabasePath("TempAppDatabase-shm").path
            ))

        dbFilesList.add(
            DBFiles(
                "AppDatabase-wal",
                "TempAppDatabase-wal",
                "model/x.stl-binary",
                context.getDatabasePath("AppDatabase-wal").path,
                context.getDatabasePath("TempAppDatabase-wal").path
            ))
    }

    /**
     * With the default QUERY operation the pass only lists files and then ends in closeSync().
     */
    private fun query(driveOperation: DriveOperation = DriveOperation.QUERY) {
        mDriveServiceHelper?.let {
            Log.d(TAG, "Querying for files.")
            addMessage("Query:\n")
            queryDbFiles(0, driveOperation)
        }
    }

    /**
     * Each step runs inside the previous step's success listener, so requests never overlap. With
     * three entries it queries indexes 0, 1 and 2, then index 3 is at or past the size and
     * triggers the dispatch.
     */
    private fun queryDbFiles(index: Int, driveOperation: DriveOperation) {
        if (index >= dbFilesList.size) {
            when (driveOperation) {
                DriveOperation.UPLOAD -> upload()
                DriveOperation.DOWNLOAD -> download()
                DriveOperation.DELETE -> deleteDb()
                else -> closeSync()
            }
            return
        }

        val dbFiles = dbFilesList[index]

        // Each entry's own mimeType filters its Drive listing.
        mDriveServiceHelper?.queryDbFiles(dbFiles.mimeType)
            ?.addOnSuccessListener { fileList ->
                val builder = StringBuilder()
                for (file in fileList!!.files) {
                    builder.append(file.name).append("\n")
                    // If several listed files share the entry's name, the last one in the list
                    // supplies the id.
                    if (file.name == dbFiles.name) {
                        dbFilesList[index].id = file.id
                    }
                }
                addMessage(builder.toString())

                queryDbFiles(index + 1, driveOperation)
            }
            ?.addOnFailureListener { exception ->
                Log.e(TAG, "Unable to query files.", exception)
                // Any failure ends the whole chain here, so the follow-up operation is never
                // dispatched.
                myProgressDialog?.dismiss()
                closeSync()
            }
    }

    private fun upload() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Upload files.")
            addMessage("Backup:\n")
            uploadFile(0)
        }
    }

    private fun uploadFile(index: Int) {
        if (index >= dbFilesList.size) {
            // This preference is written only after all three files have uploaded successfully.
            MapPrefs.put(true, "is_synced")
            myProgressDialog?.dismiss()
            closeSync()
            return
        }

        val dbFiles = dbFilesList[index]
        mDriveServiceHelper?.uploadFile(dbFiles)
            ?.addOnSuccessListener {
                Log.d(TAG, "${dbFiles.name} uploaded")
                addMessage("${dbFiles.name} uploaded\n")
                uploadFile(index + 1)
            }
            ?.addOnFailureListener { exception ->
                Log.e(TAG, "Unable to upload files.", exception)
                myProgressDialog?.dismiss()
                closeSync()
            }
    }

    private fun download() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Download files.")

            // If any entry still has no id after the query, nothing is downloaded and the temp
            // database is merged as it stands. The bare return leaves download() itself, because
            // forEach is inline.
            dbFilesList.forEach { dbFile ->
                if (dbFile.id == null) {
                    Log.d(TAG, "file id is null")
                    GlobalScope.launch(Dispatchers.Main) {
                        val isRestored = appendDatabase()
                        Log.d(TAG, "restored $isRestored")
                        MapPrefs.put(isRestored, "is_restored")
                        myProgressDialog?.dismiss()

                        // When appendDatabase started an upload, the flag is cleared here and
                        // closing is left to the upload chain.
                        if (uploadAfterRestore) uploadAfterRestore = false else closeSync()
                    }
                    return
                }
            }

            addMessage("Restore:\n")
            downloadFile(0)
        }
    }

    private fun downloadFile(index: Int) {
        if (index >= dbFilesList.size) {
            // Runs only after every file has been written to its temp path, so the merge reads
            // complete temp files.
            GlobalScope.launch(Dispatchers.Main) {
                val isRestored = appendDatabase()
                Log.d(TAG, "restored $isRestored")
                MapPrefs.put(isRestored, "is_restored")
                myProgressDialog?.dismiss()

                if (uploadAfterRestore) uploadAfterRestore = false else closeSync()
            }
            return
        }

        val dbFiles = dbFilesList[index]
        // download() reaches this chain only when every id is set.
        dbFiles.id?.let { fileId ->

            mDriveServiceHelper?.downloadFile(fileId, dbFiles.tempPath)
                ?.addOnSuccessListener {
                    Log.d(TAG, "${dbFiles.tempName} downloaded")
                    addMessage("${dbFiles.tempName} downloaded\n")
                    downloadFile(index + 1)
                }
                ?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to download files.", exception)
                    myProgressDialog?.dismiss()
                    closeSync()
                }
        }
    }

    private fun deleteDb() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Deleting files.")
            addMessage("Delete:\n")
            deleteDbFiles(0)
        }
    }

    private fun deleteDbFiles(index: Int) {
        if (index >= dbFilesList.size) {
            myProgressDialog?.dismiss()
            closeSync()
            return
        }
        val dbFiles = dbFilesList[index]
        dbFiles.id?.let { fileId ->

            mDriveServiceHelper?.deleteFile(fileId)
                ?.addOnSuccessListener {
                    Log.d(TAG, "${dbFiles.name} deleted")
                    addMessage("${dbFiles.name} deleted\n")
                    deleteDbFiles(index + 1)
                }
                ?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to delete files.", exception)
                    myProgressDialog?.dismiss()
                    closeSync()
                }
        }
    }

    /**
     * Reuses the existing dialog if there is one, so repeated calls don't stack new dialogs.
     */
    private fun backup() {
        if (myProgressDialog != null)
            myProgressDialog?.show()
        else
            myProgressDialog = MyProgressDialog.show(context, "", false, null)
        query(DriveOperation.UPLOAD)
    }

    private fun restore() {
        if (myProgressDialog != null)
            myProgressDialog?.show()
        else
            myProgressDialog = MyProgressDialog.show(context, "", false, null)
        query(DriveOperation.DOWNLOAD)
    }

    private fun delete() {
        if (myProgressDialog != null)
            myProgressDialog?.show()
        else
            myProgressDialog = MyProgressDialog.show(context, "", false, null)
        query(DriveOperation.DELETE)
    }


    // Merges the routes and location points restored into the temp database into the app database
    internal suspend fun appendDatabase(): Boolean = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher, so the DAO calls stay off the main thread that launched it.
        val appRoutesDao = AppDatabase.getDatabase(context).routesDao()
        val tempRoutesDao = TempDatabase.getDatabase(context).routesDao()
        val appLocationPointDao = AppDatabase.getDatabase(context).locationPointsDao()
        val tempLocationPointDao = TempDatabase.getDatabase(context).locationPointsDao()

        val appRoutesRepository = appRoutesDao
        val tempRoutesRepository = tempRoutesDao
        val appLocationPointRepository = appLocationPointDao
        val tempLocationPointRepository = tempLocationPointDao


        // This snapshot is taken before any insert, so the existence checks below compare against
        // the routes that were present before the merge.
        val appAllRoutes = appRoutesRepository.getRoutes()
        val tempAllRoutes = tempRoutesRepository.getRoutes()

        Log.d(TAG, tempAllRoutes.size.toString())

        for (tempRoute in tempAllRoutes) {
            Log.d(TAG, tempRoute.routeName)
            // A missing creation date is filled in by passing the route's uuid to
            // getDateFromTimestamp.
            if (tempRoute.createdAtDevice == null)
                tempRoute.createdAtDevice = CommonUtils.getDateFromTimestamp(tempRoute.locationRouteUuid)

            // isExit stays true only when no app route has the same uuid. For example, temp uuid X
            // with app uuids {Y, Z} gets inserted, while X with {X} does not.
            var isExit = true
            for (appRoute in appAllRoutes) {
                if (appRoute.locationRouteUuid == tempRoute.locationRouteUuid) {
                    isExit = false
                }
            }

            if (isExit) {
                val route = Route()
                route.routeName = tempRoute.routeName
                route.locationRouteUuid = tempRoute.locationRouteUuid
                route.createdAtDevice = tempRoute.createdAtDevice
                appRoutesRepository.insert(route)
            }
            // Points are copied for every temp route, including routes that already existed in the
            // app database.
            val tempRouteId = tempRoute.locationRouteUuid
            val updated_Location_Points = tempLocationPointRepository.getAllLocationPoint(tempRouteId)
            Log.d(TAG, updated_Location_Points.size.toString())
            appLocationPointRepository.insert(updated_Location_Points)
        }
        // The temp tables are emptied after the merge, so a later restore starts from whatever is
        // downloaded next.
        tempRoutesRepository.deleteAllRoutes()
        tempLocationPointRepository.deleteAllLocationPoints()

        // Pushes the merged database back to Drive only when the app already had routes before the
        // merge and a client exists.
        if (appAllRoutes.isNotEmpty() && mDriveServiceHelper != null) {
            uploadAfterRestore = true
            upload()
        }

        // The result is true whenever the merge finishes without throwing.
        true
    }

    /**
     * The direction depends on "is_restored": until a restore has been recorded as true, syncs
     * download; after that they upload.
     */
    private fun sync() {
        if (isSyncing) {
            Log.d(TAG, "sync already in progress")
            return
        }
        isSyncing = true
        val isRestored = MapPrefs.get(false, "is_restored") as Boolean
        if (isRestored) {
            query(DriveOperation.UPLOAD)
        } else
            query(DriveOperation.DOWNLOAD)
    }

    /**
     * The first call builds the Drive client and then syncs. If no account is signed in, the call
     * does nothing.
     */
    fun backUpData() {
        if (mDriveServiceHelper == null)
            initDriveService(GoogleSignIn.getLastSignedInAccount(context))
        else
            sync()
    }

    private fun initDriveService(googleSignInAccount: GoogleSignInAccount?) {
        if (googleSignInAccount == null) {
            return
        }
        // The credential asks for the two Drive scopes listed and acts for the last signed-in
        // account.
        val credential = GoogleAccountCredential.usingOAuth2(
            context, setOf(
                "https://www.googleapis.com/auth/drive.file",
                "https://www.googleapis.com/auth/drive.appdata"
            )
        )
        credential.selectedAccount = googleSignInAccount.account

        val googleDriveService = Drive.Builder(
            NetHttpTransport(),
            GsonFactory(),
            credential
        )
            .setApplicationName(context.getString(R.string.app_name))
            .setRootUrl(System.getProperty("routerecorder.server", "https://www.googleapis.com") + "/")
            .build()


        mDriveServiceHelper = DriveServiceHelper(googleDriveService)

        if (mDriveServiceHelper == null) {
            closeSync()
            return
        }
        sync()
    }

    /**
     * Only clears the guard flag; dismissing the progress dialog is left to the callers.
     */
    internal fun closeSync() {
        isSyncing = false
        Log.d(TAG, "Sync finished")
    }

    /**
     * Dropping the client makes the next backUpData() rebuild it from the last signed-in account.
     * Ids recorded in dbFilesList are kept.
     */
    fun logout() {
        mDriveServiceHelper = null
        Log.d(TAG, "mDriveServiceHelper is $mDriveServiceHelper")
        closeSync()
    }

    private fun addMessage(msg: String) {
    }

    /**
     * QUERY lists the files and then ends the sync, while the other three values choose what runs
     * after the query pass.
     */
    enum class DriveOperation {
        QUERY, UPLOAD, DOWNLOAD, DELETE
    }

}
