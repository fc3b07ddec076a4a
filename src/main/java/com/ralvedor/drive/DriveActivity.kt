/*
 * Backs up, restores and deletes the app's database files (the main file plus its -shm and -wal
 * companions) in Google Drive, once a Google sign-in has built the Drive service. Each button
 * shows the progress dialog and calls query. query looks up each entry of dbFilesList in turn by
 * MIME type, records the Drive id of the file whose name matches, and then hands off to the
 * upload, download or delete chain. Each chain handles one file per success callback and recurses
 * to the next index, closing the dialog when it passes the end or a call fails. A completed
 * restore then copies routes and their location points from the temp database into the main one on
 * an IO thread.
 */
package com.ralvedor.drive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.ralvedor.R
import com.ralvedor.database.AppDatabase
import com.ralvedor.database.TempDatabase
import com.ralvedor.customViews.MyProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so launch runs on the main thread under job; coroutineContext
 * can only be read after onCreate has assigned job.
 */
class DriveActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Null until a sign-in succeeds. query and each operation check it, so a tap before sign-in
     * only opens and closes the dialog.
     */
    private var mDriveServiceHelper: DriveServiceHelper? = null
    /**
     * Holds every message for the life of the screen; addMessage rewrites the whole log view from
     * it.
     */
    private val logItem = java.lang.StringBuilder()
    /**
     * Filled in onCreate in a fixed order. Every chain walks it from index 0 to size, and the ids
     * set by queries persist across later operations.
     */
    private val dbFilesList = arrayListOf<DBFiles>()
    /**
     * Created on the first button tap and reused by later taps.
     */
    private var myProgressDialog: MyProgressDialog? = null
    /**
     * Becomes true once a restore has found ids for all files and begun downloading; onBackPressed
     * turns it into the result code.
     */
    private var isRestored: Boolean = false
    private lateinit var job: Job

    companion object {
        /**
         * Request code for google sign-in
         */
        private const val REQUEST_CODE_SIGN_IN = 1
        const val TAG : String = "DriveActivity"
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive)

        // Must run before any launch, because coroutineContext reads this lateinit field.
        job = Job()

        // The database file and its -shm and -wal companions are kept together, so a backup or
        // restore moves them as a set.
        dbFilesList.add(
            DBFiles(
                "AppDatabase",
                "TempAppDatabase",
                "application/x-sqlite3",
                getDatabasePath("AppDatabase").path,
                getDatabasePath("TempAppDatabase").path
            )
        )
        dbFilesList.add(
            DBFiles(
                "AppDatabase-shm",
                "TempAppDatabase-shm",
                "application/octet-stream",
                getDatabasePath("AppDatabase-shm").path,
                getDatabasePath("TempAppDatabase-shm").path
            )
        )
        dbFilesList.add(
            DBFiles(
                "AppDatabase-wal",
                "TempAppDatabase-wal",
                "model/x.stl-binary",
                getDatabasePath("AppDatabase-wal").path,
                getDatabasePath("TempAppDatabase-wal").path
            )
        )

        val btnBackup = findViewById<Button>(R.id.btn_backup)
        btnBackup.setOnClickListener {
            backup()
        }

        val btnRestore = findViewById<Button>(R.id.btn_restore)
        btnRestore.setOnClickListener {
            restore()
        }

        val btnDelete = findViewById<Button>(R.id.btn_delete)
        btnDelete.setOnClickListener {
            delete()
        }


        // Lets the log view scroll; addMessage moves it to the latest line.
        val tvLog : TextView = findViewById(R.id.tv_log)
        tvLog.movementMethod = ScrollingMovementMethod()

        val btnSignIn: Button = findViewById(R.id.btn_signIn)
        btnSignIn.setOnClickListener {
            requestSignIn();
        }
    }

    override fun onDestroy() {
        // Cancels coroutines launched in this scope, such as a merge started by downloadFile.
        job.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        // Only a successful sign-in that returns data builds the Drive helper; a cancelled or
        // failed one leaves mDriveServiceHelper as it was.
        when (requestCode) {
            REQUEST_CODE_SIGN_IN ->
                if (resultCode == Activity.RESULT_OK && resultData != null) {
                    handleSignInResult(resultData)
                }
        }

        super.onActivityResult(requestCode, resultCode, resultData)
    }


    /**
     * Starts a sign-in activity using [REQUEST_CODE_SIGN_IN].
     */
    private fun requestSignIn() {
        Log.d(TAG, "Requesting sign-in");

        // Sign-in asks for both drive.file and drive.appdata; the backup lives in appDataFolder.
        val signInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.file"))
                .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
                .build()
        val client = GoogleSignIn.getClient(this, signInOptions)

        // The result of the sign-in Intent is handled in onActivityResult.
        startActivityForResult(client.signInIntent, REQUEST_CODE_SIGN_IN)

    }

    /**
     * Handles the `result` of a completed sign-in activity initiated from [requestSignIn].
     */
    private fun handleSignInResult(result: Intent) {
        // The credential is built with the same two scopes the sign-in requested, so Drive calls
        // are limited to them.
        GoogleSignIn.getSignedInAccountFromIntent(result)
            .addOnSuccessListener { googleAccount ->
                Log.d(TAG, "Signed in as " + googleAccount.email!!);

                // Use the authenticated account to sign in to the Drive service.
                val credential =
                    GoogleAccountCredential.usingOAuth2(
                        this,
                        setOf("https://www.googleapis.com/auth/drive.file", "https://www.googleapis.com/auth/drive.appdata")
                    )

                // Binds the credential to the signed-in account so requests are authorized as that
                // user.
                credential.selectedAccount = googleAccount.account
                val googleDriveService =
                    Drive.Builder(
                        NetHttpTransport(),
                        GsonFactory(),
                        credential
                    )
                        .setApplicationName("Drive API Migration")
                        .setRootUrl(System.getProperty("routerecorder.server", "https://www.googleapis.com") + "/")
                        .build()

                // Its instantiation is required before handling any onClick actions.
                mDriveServiceHelper = DriveServiceHelper(googleDriveService)
            }
            .addOnFailureListener { exception ->
                Log.e(TAG, "Unable to sign in.", exception);
            }
    }

    /**
     * Queries the Drive REST API for files visible to this app.
     */
    private fun query(operation: DriveOperation) {
        // Without a helper there is nothing to query, so the dialog the button just showed is
        // closed at once.
        if (mDriveServiceHelper!= null) {
            Log.d(TAG, "Querying for files.");
            addMessage("Query:\n")

            queryDbFiles(0, operation)
        } else myProgressDialog?.dismiss()
    }

    /**
     * Queries one entry per call and recurses from the success listener, so queries run one after
     * another in list order. With three entries, indexes 0, 1 and 2 each query, then index 3
     * reaches the end and starts the chosen operation. A failed query stops the chain and closes
     * the dialog without running any operation.
     */
    private fun queryDbFiles(index: Int, operation: DriveOperation) {
        if (index >= dbFilesList.size ) {
            when (operation) {
                DriveOperation.UPLOAD -> {
                    upload()
                }
                DriveOperation.DOWNLOAD -> {
                    download()
                }
                DriveOperation.DELETE -> {
                    deleteDb()
                }
            }
            return
        }

        val dbFiles = dbFilesList[index]

        mDriveServiceHelper
            ?.queryDbFiles(dbFiles.mimeType)
            ?.addOnSuccessListener { fileList ->
                val builder = java.lang.StringBuilder()
                for (file in fileList!!.files) {
                    builder.append(file.getName()).append("\n")
                    // Only a file whose name matches sets the id. If several match, the last one
                    // listed wins. Only a delete clears an id, so one found in an earlier query
                    // stays when a later query finds no match.
                    if (file.name == dbFiles.name)
                        dbFilesList[index].id = file.getId()
                }
                val fileNames = builder.toString()
                addMessage(fileNames)

                queryDbFiles(index + 1, operation)
            }
            ?.addOnFailureListener { exception ->
                Log.e(TAG, "Unable to query files.", exception)
                myProgressDialog?.dismiss()
            }

    }

    private fun upload() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Upload files.");
            addMessage("Backup:\n")

            uploadFile(0)
        }
    }

    /**
     * Uploads one entry per success callback. With three entries the dialog closes when index
     * reaches 3, or at the first failure, in which case later files are not uploaded.
     */
    private fun uploadFile(index: Int) {
        if (index >= dbFilesList.size ) {
            myProgressDialog?.dismiss()
            return
        }

        val dbFiles = dbFilesList[index]

        mDriveServiceHelper?.uploadFile(dbFiles)
            ?.addOnSuccessListener {
                Log.d(TAG, dbFiles.name+" uploaded")
                addMessage(dbFiles.name+" uploaded\n")
                uploadFile(index + 1)
            }
            ?.addOnFailureListener { exception ->
                Log.e(TAG, "Unable to upload files.", exception)
                myProgressDialog?.dismiss()
            }
    }

    private fun download() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Download files.");

            // A restore needs an id for all three files. If any file was not found on Drive,
            // nothing is downloaded and the dialog closes.
            for (dbFiles in dbFilesList) {
                if (dbFiles.id == null) {
                    Log.d(TAG, "file id is null")
                    myProgressDialog?.dismiss()
                    return
                }
            }

            addMessage("Restore:\n")
            downloadFile(0)
            // Set as soon as the first download is requested; the downloads themselves finish
            // later in callbacks.
            isRestored = true
        }
    }

    /**
     * Downloads each entry to its tempPath in turn, advancing from the success listener.
     */
    private fun downloadFile(index: Int) {
        if (index >= dbFilesList.size ) {
            // After the last file arrives, the temp database is merged off the main thread, in
            // this screen's scope: cancelling job in onDestroy also stops the merge.
            launch {
                appendDatabase()
                // Runs back on the main thread after appendDatabase's withContext returns, so the
                // dialog is dismissed on the UI thread.
                myProgressDialog?.dismiss()
            }

            return
        }

        val dbFiles = dbFilesList[index]

        if(dbFiles.id != null) {
            mDriveServiceHelper?.downloadFile(dbFiles.id!!, dbFiles.tempPath)
                ?.addOnSuccessListener {
                    Log.d(TAG, dbFiles.tempName + " downloaded")
                    addMessage(dbFiles.tempName+" downloaded\n")
                    downloadFile(index + 1)
                }
                ?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to download files.", exception)
                    myProgressDialog?.dismiss()
                }
        }
    }

    private fun deleteDb() {
        if (mDriveServiceHelper != null) {
            Log.d(TAG, "Deleting files.");
            addMessage("Delete:\n")

            deleteDbFiles(0)
        }

    }

    /**
     * Entries without an id are skipped. A delete after a query that matched only some files
     * removes those and still closes the dialog at the end.
     */
    private fun deleteDbFiles(index: Int) {
        if (index >= dbFilesList.size ) {
            myProgressDialog?.dismiss()
            return
        }
        val dbFiles = dbFilesList[index]
        if(dbFiles.id != null) {
            mDriveServiceHelper?.deleteFile(dbFiles.id!!)
                ?.addOnSuccessListener {
                    Log.d(TAG, dbFiles.name + " deleted")
                    // Clearing the id stops a later restore from using a deleted file, since
                    // download requires every id.
                    dbFiles.id = null
                    addMessage(dbFiles.name+" deleted\n")
                    deleteDbFiles(index + 1)
                }
                ?.addOnFailureListener { exception ->
                    Log.e(TAG, "Unable to delete files.", exception)
                    myProgressDialog?.dismiss()
                }
        } else deleteDbFiles(index + 1)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // Reports 1 to the caller when a restore has started on this screen and 0 otherwise; the
        // Intent carries no extras.
        setResult(if (isRestored) 1 else 0, intent)
        finish()
    }

    /**
     * Backup, restore and delete all reuse this one dialog, and the operation chain that follows
     * is what dismisses it.
     */
    private fun backup() {
        if(myProgressDialog != null) {
            myProgressDialog?.show()
        } else {
            myProgressDialog = MyProgressDialog.show(this, "", false, null)
        }

        query(DriveOperation.UPLOAD)
    }

    private fun restore() {
        if(myProgressDialog != null) {
            myProgressDialog?.show()
        } else {
            myProgressDialog = MyProgressDialog.show(this, "", false, null)
        }

        query(DriveOperation.DOWNLOAD)
    }

    private fun delete() {
        if(myProgressDialog != null) {
            myProgressDialog?.show()
        } else {
            myProgressDialog = MyProgressDialog.show(this, "", false, null)
        }

        query(DriveOperation.DELETE)
    }


    /**
     * Rebuilds the whole log text on every call, then scrolls so the last line sits at the bottom
     * of the view.
     */
    private fun addMessage(msg: String) {
        logItem.append(msg)
        val tvLog : TextView = findViewById(R.id.tv_log)
        tvLog.text = logItem.toString()
        // A wrap_content TextView drops its layout on setText until the next layout pass: no scroll then.
        val layout: Layout = findViewById<TextView>(R.id.tv_log).layout ?: return
        // Bottom of the last line minus the view height. Ten lines of 40 px in a 300 px view give
        // getLineTop(10) = 400 and a scroll of 100. When the text fits, scrollAmount is zero or
        // negative and the view returns to the top.
        val scrollAmount: Int = layout.getLineTop(findViewById<TextView>(R.id.tv_log).lineCount) - this.findViewById<TextView>(R.id.tv_log).height
        if (scrollAmount > 0)
            findViewById<TextView>(R.id.tv_log).scrollTo(0, scrollAmount)
        else
            findViewById<TextView>(R.id.tv_log).scrollTo(0, 0)
    }


    /**
     * Chooses which chain queryDbFiles starts after all lookups finish.
     */
    enum class DriveOperation{UPLOAD, DOWNLOAD, DELETE}

    /**
     * Copies every route from the temp database into the main one, together with its location
     * points, on the IO dispatcher; the caller resumes on the main thread when it returns.
     */
    suspend fun appendDatabase() = withContext(Dispatchers.IO) {

        val routesDao = AppDatabase.getDatabase(application).routesDao()
        val tempRoutesDao = TempDatabase.getDatabase(application).routesDao()
        val locationPointsDao = AppDatabase.getDatabase(application).locationPointsDao()
        val tempLocationPointsDao = TempDatabase.getDatabase(application).locationPointsDao()

        // These are the DAOs themselves under other names; no repository layer sits between them.
        val routesRepository = routesDao
        val tempRoutesRepository = tempRoutesDao
        val locationPointsRepository = locationPointsDao
        val tempLocationPointsRepository = tempLocationPointsDao

        val routesList = tempRoutesRepository.getRoutes()
        Log.d(TAG, routesList.size.toString())

        for (routes in routesList) {
            Log.d(TAG, routes.routeName)
            routesRepository.insert(routes)
            // Points are fetched by the route's locationRouteUuid, so each route's points are
            // inserted right after the route itself.
            val routesId = routes.locationRouteUuid
            val locationsList = tempLocationPointsRepository.getAllLocationPoint(routesId)
            Log.d(TAG, locationsList.size.toString())

            // Inserts the whole point list for the route in one call.
            locationPointsRepository.insert(locationsList)
        }
    }


}
