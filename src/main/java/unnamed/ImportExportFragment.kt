/*
 * Runs a screen that imports and exports route files (GPX, KML, GeoJSON) and whole-database zip
 * backups. Each row built in onViewCreated carries in message the same task code that
 * pendingImportExportTask uses. requestStoragePermission either goes straight on or checks storage
 * permissions, and onPermissionsResult resumes through proceedWithCurrentTask once everything is
 * granted. proceedWithCurrentTask opens a system document picker (request codes 201/301) or
 * FilePickerActivity (200/300), or starts an export. onActivityResult and onRequestHandlePathOz
 * then send the chosen file either to the backup path or to importViewModel.importFile, and
 * importFromPath validates and restores an unzipped backup.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import java.io.File
import java.io.FileInputStream
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the list rows, a local copy of the routes and the pending task code as fragment state.
 * pendingImportExportTask and itemClickPosition are also saved in the instance state, so a picker
 * result that arrives after the fragment is recreated still maps to the right task.
 */
class ImportExportFragment : BaseFragment<FragmentImportExportBinding>() {

    /**
     * Assigned in onViewCreated, together with the activity and this fragment. onActivityResult
     * needs it for request codes 201 and 301 to resolve the returned content Uri.
     */
    lateinit var handlePathOz: UriPathResolver
    /**
     * Assigned in onCreate through ViewModelProvider(this), so it is scoped to this fragment and
     * is ready before any view callback uses it.
     */
    lateinit var importViewModel: ImportExportViewModel
    /**
     * Index into items of the row that refreshCurrentItem redraws. It defaults to 0, the import
     * header.
     */
    var itemClickPosition: Int = 0
    /**
     * Holds only the job of a database export. Starting a new export cancels the previous job
     * first.
     */
    var importJob: Job? = null

    // Pending action after storage permission is granted
    // 0 = import data file, 1 = export data file, 2 = import GPX, 3 = import KML, 4 = export GPX, 5 = export KML, 6 = import GeoJSON, 7 = export GeoJSON, -1 = none
    var pendingImportExportTask: Int = -1

    /**
     * Replaced wholesale from the view model's routes LiveData. showExportDialog reads this copy,
     * so exporting shows a toast until a non-empty list has been observed.
     */
    val routes = ArrayList<LocationRoute>()
    /**
     * Refilled from each FilePickerActivity result. Only index 0 is read, because every picker
     * configuration allows a single selection.
     */
    val mediaFiles = ArrayList<MediaFile>()

    /** Rows shown in the import/export list */
    val items = ArrayList<ImportExportItem>()

    val storageCallback = AdResponseCallback(this, 24)

    /** Listener for export dialog result */
    val exportListener = ExportDialogListener(this)

    override fun getLayoutId(): Int = R.layout.fragment_import_export

    fun getViewModel(): ImportExportViewModel = importViewModel

    override fun getTitleRes(): Int = R.string.import_export_data

    override fun getTagName(): String = ImportExportFragment::class.java.simpleName

    /**
     * Handles permission results. For request code 123 it resumes the pending task only when every
     * requested permission is granted. In every other case it redraws the tapped row and then
     * shows either a toast or a settings dialog.
     */
    override fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Handle permission result for pending task
        if (requestCode == 123 && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            // Permissions are paired with results by name. The break drops names that have no
            // matching result, and such a name counts as not granted. Example: permissions [READ,
            // WRITE] with grantResults [GRANTED] gives {READ: GRANTED}, so all() fails on WRITE.
            val hashMap = HashMap<String, Int>()
            for ((i, s) in permissions.withIndex()) {
                if (i >= grantResults.size) break
                hashMap[s] = grantResults[i]
            }

            if (permissions.all { hashMap[it] == PackageManager.PERMISSION_GRANTED }) {
                proceedWithCurrentTask()
                return
            }
        }

        // Reached for other request codes, for empty arrays, or when any permission was denied.
        refreshCurrentItem()

        // With no permission names there is nothing to ask a rationale for, so the method ends
        // with a toast.
        if (permissions.isEmpty()) {
            if (permissions.isEmpty()) Toast.makeText(
                mActivity,
                getString(R.string.permissions_denied),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // The rationale flag of the first permission alone decides which message the user sees.
        val shouldProvideRationale = shouldShowRequestPermissionRationale(permissions[0])

        // When no rationale is to be shown, a dialog offers a turn-on button and a cancel button.
        // Back presses and outside taps cannot dismiss it, so the user must pick one of the two.
        if (!shouldProvideRationale) {
            val activity = mActivity
            val message = getString(R.string.enable_storage_required)
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(message)
            val buttonText = activity.getString(R.string.turn_on)
            builder.setPositiveButton(
                buttonText,
                ClickCallbackOnTurnOn(
                    activity, 1332
                )
            )
            builder.setNegativeButton(activity.getString(R.string.cancel), DismissListener(0))
            builder.setCancelable(false)
            val dialog: Dialog = builder.create()
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        } else {
            // In the rationale case the denial is only reported with a short toast.
            Toast.makeText(
                mActivity,
                getString(R.string.permissions_denied),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
    
    /**
     * Import database from a file path (zip file)
     * Returns ImportResult with status and message
     */
    suspend fun importFromPath(path: String): ImportResult {
        // Outcomes: a blank path gives EMPTY_FILE_PATH, a failed unzip gives INVALID_ZIP_FILE, and
        // an unlistable db_backup folder gives INSUFFICIENT_FILES. After that come two restore
        // routes, a SQLite-file search or the fixed AppDatabase file set, and both delete the
        // extracted folder before returning SUCCESS or FAILED.
        Log.d("import path", path)

        // isBlank also rejects paths made only of whitespace.
        if (path.isBlank()) {
            return ImportResult(
                status = ImportStatus.EMPTY_FILE_PATH,
                message = getString(R.string.import_status_empty_path)
            )
        }
        
        // Unzip the backup file
        val isUnzipped = withContext(Dispatchers.IO, SuspendTaskLambda(this@ImportExportFragment, path, null, 2)
            as suspend kotlinx.coroutines.CoroutineScope.() -> Boolean)
        
        // The unzip step runs on Dispatchers.IO, and this function suspends until it returns. Only
        // then is the extracted folder inspected.
        if (!isUnzipped) {
            return ImportResult(
                status = ImportStatus.INVALID_ZIP_FILE,
                message = getString(R.string.import_status_unzip_failed)
            )
        }
        
        // The extracted backup is read from the db_backup folder under the app's external
        // Downloads files directory.
        val downdir = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downdir, "db_backup")
        // listFiles returns null when the folder is missing or cannot be listed. That case returns
        // INSUFFICIENT_FILES at once.
        val children = file.listFiles()
            ?: return ImportResult(
                status = ImportStatus.INSUFFICIENT_FILES,
                message = getString(R.string.import_status_insufficient_files)
            )

        // If a file named exactly AppDatabase exists, the SQLite search is skipped and the
        // fixed-name check below decides the result.
        val expectedDbFile = File(file, "AppDatabase")
        if (!expectedDbFile.exists()) {
            // Look for a SQLite database anywhere in the backup, recognised by its file header
            val sqliteCandidates = file.walkTopDown()
                .onEnter { it.canRead() }
                .filter { it.isFile }
                .toList()
                .filter {
                    // A candidate must have a .sqlite extension in any letter case, and its first
                    // 16 bytes must equal the SQLite 3 header string including its trailing NUL.
                    // Files shorter than 16 bytes, or files whose read throws, are rejected.
                    // onEnter skips directories that cannot be read.
                    it.extension.equals("sqlite", ignoreCase = true) && run {
                        if (it.length() < 16L) return@run false
                        val header = ByteArray(16)
                        try {
                            FileInputStream(it).use { input -> input.read(header) }
                            String(header) == "SQLite format 3\u0000"
                        } catch (_: Exception) { false }
                    }
                }

            // The shortest path wins, which favours the file nearest the top of the backup.
            // Example: db_backup/a.sqlite beats db_backup/x/a.sqlite. On a tie, the first file in
            // walk order is kept.
            val bestDb = sqliteCandidates.minByOrNull { it.path.length }
            val backupFiles = if (bestDb == null) {
                null
            } else {
                // The write-ahead log is looked up by appending -wal to the database path. It is
                // passed only when it exists as a regular file, and is null otherwise.
                val walPath = bestDb.path + "-wal"
                val wal = File(walPath).takeIf { it.isFile }
                SqliteBackupFiles(bestDb, wal)
            }
            // With no valid candidate, control falls through to the fixed-name checks. Since
            // AppDatabase is absent, those return INSUFFICIENT_FILES or INVALID_FILE_NAME.
            if (backupFiles != null) {
                val appContext = mActivity.applicationContext
                // The application context is read on the calling thread, and only that context
                // goes into the IO block.
                val restored = withContext(Dispatchers.IO) {
                    SqliteBackupRestorer.restore(appContext, backupFiles)
                }

                // The folder's contents are removed first because File.delete only removes empty
                // directories. This cleanup runs whether the restore succeeded or not.
                if (file.isDirectory) {
                    file.listFiles()?.forEach { f -> f.deleteRecursively() }
                }
                file.delete()
                return ImportResult(
                    status = if (restored) ImportStatus.SUCCESS else ImportStatus.FAILED,
                    message = if (restored) getString(R.string.import_status_success) else getString(R.string.import_status_failed)
                )
            }
        }

        // Fewer than three entries cannot hold the three AppDatabase files, so the folder is
        // cleaned up and INSUFFICIENT_FILES is returned.
        if (children.size < 3) {
            if (file.isDirectory) {
                file.listFiles()?.forEach { f -> f.deleteRecursively() }
            }
            file.delete()
            return ImportResult(
                status = ImportStatus.INSUFFICIENT_FILES,
                message = getString(R.string.import_status_insufficient_files)
            )
        }

        // Check for required files
        val requiredFiles = listOf(
            "AppDatabase",
            "AppDatabase-shm",
            "AppDatabase-wal"
        )

        // One flag per name in requiredFiles, in the same order. Names must match exactly,
        // including case, and extra files in the backup are ignored.
        val foundFiles = BooleanArray(requiredFiles.size)

        for (childFile in children) {
            // A null entry ends the import at once, with the file-null message.
            if (childFile == null) {
                return ImportResult(
                    status = ImportStatus.INSUFFICIENT_FILES,
                    message = getString(R.string.import_status_file_null)
                )
            }
            val name = childFile.name
            if (requiredFiles[0]==name) {//AppDatabase
                foundFiles[0] = true
            }
            else if (requiredFiles[1]==name) {//AppDatabase-shm
                foundFiles[1]= true
            }else if( requiredFiles[2]==name){//AppDatabase-wal
                foundFiles[2]= true
            }
        }

        // Check if all required files are present
        val allFilesFound = foundFiles.all { it }

        // If any one of the three files is missing, the result is INVALID_FILE_NAME.
        if (!allFilesFound) {
            return ImportResult(
                status = ImportStatus.INVALID_FILE_NAME,
                message = getString(R.string.import_status_invalid_file_name)
            )
        }
        
        // Files are valid, proceed with import
        val activity = mActivity
        // prepareImport runs on Dispatchers.IO and finishes before importDatabase is called back
        // on the caller's context.
        withContext(Dispatchers.IO) {
            DatabaseBackup.prepareImport(activity)
        }
        val result = DatabaseBackup.importDatabase(mActivity)

        // Cleanup happens after the import, whatever its result, just before the status is built.
        if (file.isDirectory) {
            file.listFiles()?.forEach { childFile -> childFile.deleteRecursively() }
        }
        file.delete()
        return ImportResult(
            status = if (result) ImportStatus.SUCCESS else ImportStatus.FAILED,
            message = if (result) getString(R.string.import_status_success) else getString(R.string.import_status_failed)
        )
    }

    /**
     * Request codes: 200 is a backup from FilePickerActivity, 201 a backup from the document
     * picker, 300 a route file from FilePickerActivity, and 301 a route file from the document
     * picker. Results that are not RESULT_OK, or that carry no data, are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "Result received")

        if (requestCode == 200 && resultCode == Activity.RESULT_OK && data != null) {
            // Backup file selection result
            mediaFiles.clear()
            // MEDIA_FILES is the key under which FilePickerActivity returns the selection.
            val list = data.getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")
            if (list != null) {
                mediaFiles.addAll(list)
            }

            if (mediaFiles.size > 0) {
                val path = mediaFiles[0].path
                // The path of the first selected backup is handed to showErrorDialog on the main
                // dispatcher.
                launch(Dispatchers.Main) {
                    showErrorDialog(this@ImportExportFragment, path)
                }
            }
        } else if (requestCode == 201 && resultCode == Activity.RESULT_OK && data != null) {
            // File selection from file system via ACTION_OPEN_DOCUMENT
            try {
                // The Uri is passed to handlePathOz, and its outcome is handled in
                // onRequestHandlePathOz. An exception here is only logged.
                val uri = data.data
                if (uri != null) {
                    handlePathOz.resolvePath(uri)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK && data != null) {
            // GPX, KML or GeoJSON import file selection result from FilePickerActivity
            mediaFiles.clear()
            val list = data.getParcelableArrayListExtra<MediaFile>("MEDIA_FILES")
            if (list != null) {
                mediaFiles.addAll(list)
            }

            if (mediaFiles.isNotEmpty()) {
                val path = mediaFiles[0].path
                // The extension is checked against the pending task. Example: task 3 with
                // route.gpx fails the check and shows the KML extension error.
                if (isSupportedExtension(path)) {
                    // Format mapping: 2 gives GPX, 3 gives KML, and any other code, including 6,
                    // gives GEOJSON.
                    val format = when (pendingImportExportTask) {
                        2 -> FileFormat.GPX
                        3 -> FileFormat.KML
                        else -> FileFormat.GEOJSON
                    }
                    importViewModel.importFile(path, format)
                } else {
                    showExtensionError()
                }
            }
        } else if (requestCode == 301 && resultCode == Activity.RESULT_OK && data != null) {
            // GPX, KML or GeoJSON import file selection result from ACTION_OPEN_DOCUMENT
            val importState = importViewModel.importState
            // The state moves to LOADING before the Uri is resolved, so the state collector in
            // onViewCreated shows progress during resolution. The change happens only from IDLE,
            // so a state that is already set is not overwritten.
            if (importState.value == ImportState.IDLE) {
                importState.value = ImportState.LOADING
            }

            try {
                val uri = data.data
                if (uri != null) {
                    handlePathOz.resolvePath(uri)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If resolving the Uri throws, the import is cancelled through the view model.
                importViewModel.cancelImport()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved task code and row position are read back with the same keys that
        // onSaveInstanceState writes. Defaults are -1 (no task) and 0.
        importViewModel = ViewModelProvider(this).get<ImportExportViewModel>(ImportExportViewModel::class.java)
        if (savedInstanceState != null) {
            pendingImportExportTask = savedInstanceState.getInt("pending_import_export_task", -1)
            itemClickPosition = savedInstanceState.getInt("item_click_position", 0)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the back-reference that onViewCreated set on the activity, so the reference
        // follows the view's lifetime.
        if (mActivity is RecordRouteActivity) {
            (mActivity as RecordRouteActivity).importExportFragment = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate.
        outState.putInt("pending_import_export_task", pendingImportExportTask)
        outState.putInt("item_click_position", itemClickPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EdgeToEdgeUtils.applyDefaultPadding(binding.container)
        EdgeToEdgeUtils.applyPadding(13, binding.recyclerView)

        if (mActivity is RecordRouteActivity) {
            (mActivity as RecordRouteActivity).importExportFragment = this
        }

        handlePathOz = UriPathResolver(mActivity, this)

        // Rows are rebuilt from scratch on each view creation, so clearing first keeps them from
        // duplicating. Order: 0 import header, 1 backup import, 2 to 4 GPX/KML/GeoJSON import, 5
        // export header, 6 backup export, 7 to 9 GPX/KML/GeoJSON export. Each row's message holds
        // its task code (0, 2, 3, 6, 1, 4, 5, 7), and only the two backup rows set
        // requestPermission.
        items.clear()
        // Import section header
        items.add(ImportExportItem().apply { title = getString(R.string.import_section); itemPosition = 0 })
        // Use database icon for backup file import item (.zip database backup)
        items.add(ImportExportItem().apply { title = getString(R.string.import_data); txtNote = getString(R.string.import_database_desc); imageRes = R.drawable.ic_database; message = 0; requestPermission = true })
        // GPX import item
        items.add(ImportExportItem().apply { title = getString(R.string.import_gpx); txtNote = getString(R.string.import_gpx_desc); imageRes = R.drawable.img_gpx; message = 2 })
        // KML import item
        items.add(ImportExportItem().apply { title = getString(R.string.import_kml); txtNote = getString(R.string.import_kml_desc); imageRes = R.drawable.img_kml; message = 3 })
        // GeoJSON import item
        items.add(ImportExportItem().apply { title = getString(R.string.import_geojson); txtNote = getString(R.string.import_geojson_desc); imageRes = R.drawable.ic_export_option_geojson; message = 6; falseValue = true })
        // Export section header
        items.add(ImportExportItem().apply { title = getString(R.string.export_section); selected = true; itemPosition = 0 })
        // Use database icon for backup file export item (.zip database backup)
        items.add(ImportExportItem().apply { title = getString(R.string.export_data); txtNote = getString(R.string.export_database_desc); imageRes = R.drawable.ic_database; trueValue = true; message = 1; requestPermission = true })
        // GPX export item
        items.add(ImportExportItem().apply { title = getString(R.string.export_gpx); txtNote = getString(R.string.export_gpx_desc); imageRes = R.drawable.img_gpx; trueValue = true; message = 4 })
        // KML export item
        items.add(ImportExportItem().apply { title = getString(R.string.export_kml); txtNote = getString(R.string.export_kml_desc); imageRes = R.drawable.img_kml; trueValue = true; message = 5 })
        // GeoJSON export item
        items.add(ImportExportItem().apply { title = getString(R.string.export_geojson); txtNote = getString(R.string.export_geojson_desc); imageRes = R.drawable.ic_export_option_geojson; trueValue = true; message = 7; falseValue = true })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter shares the items list with this fragment, so clearSelection and
        // refreshCurrentItem change rows and notify through it.
        binding.recyclerView.adapter = MultiViewAdapter(this, items)

        // Each emission replaces the local copy completely.
        getViewModel().routes.observe(viewLifecycleOwner) { route ->
            routes.clear()
            routes.addAll(route)
        }

        Log.d(TAG, "onViewCreated")
        // A completed import clears the selected flag on every row, including the export header,
        // which starts out selected.
        getViewModel().importCompleted.observe(viewLifecycleOwner) { completed ->
            if (completed == true) {
                clearSelection()
            }
        }

        // Observe importState for progress and completion
        viewLifecycleOwner.lifecycleScope.launch {
            // IDLE is ignored, and every other state is shown through DataProgressFragment against
            // this view.
            importViewModel.importState.collect { state ->
                if (state != ImportState.IDLE) {
                    DataProgressFragment.showState(view, state)
                }
            }
        }
        // Show processing messages while data is being prepared
        viewLifecycleOwner.lifecycleScope.launch {
            // Null messages are skipped, so only real text reaches the progress display.
            getViewModel().processingMessage.collect { processingMessage ->
                if (processingMessage != null) {
                    DataProgressFragment.showMessage(this@ImportExportFragment, processingMessage)
                }
            }
        }
    }

    /**
     * Check if the selected file has a valid extension based on the pending task
     */
    fun isSupportedExtension(path: String): Boolean {
        // The extension is the text after the last dot, lowercased, so ROUTE.GPX matches gpx. A
        // name without a dot gives an empty string and fails every case.
        val file = File(path)
        val ext = file.extension.lowercase()
        
        // Task 6 also accepts .json. Any other code, such as 0 or -1, accepts all four route
        // extensions.
        return when (pendingImportExportTask) {
            2 -> ext == "gpx"
            3 -> ext == "kml"
            6 -> ext == "geojson" || ext == "json"
            else -> ext == "gpx" || ext == "kml" || ext == "geojson" || ext == "json"
        }
    }
    
    /**
     * Request storage permission based on the current pending task
     * Requests different permissions for import vs export
     */
    fun requestStoragePermission() {
        // Export codes are 1, 4, 5 and 7. Imports skip the permission step from Android R, and
        // exports from Q. Example: on SDK 29 an export proceeds at once, but an import still goes
        // through the check.
        val isExportTask = pendingImportExportTask == 1 || pendingImportExportTask == 4 ||
                pendingImportExportTask == 5 || pendingImportExportTask == 7
        if ((!isExportTask && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ||
            (isExportTask && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        ) {
            proceedWithCurrentTask()
            return
        }

        // Read access is always listed. Write access is added only below Android Q.
        val permissionsList: MutableList<PermissionRequest> = ArrayList()
        permissionsList.add(
            PermissionRequest(
                Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.read_storage_permission_text)!!
            )
        )
        
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionsList.add(
                PermissionRequest(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_storage_permission_text)!!
                )
            )
        }

        // Check permissions first
        val activity = mActivity
        // Below S_V2, a failed permission check only redraws the tapped row and returns. From
        // S_V2, or when the check passes, the task runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2 && !PermissionHelper.checkPermissions(
                activity, permissionsList
            )
        ) {
            refreshCurrentItem()
            return
        } else proceedWithCurrentTask()
    }

    /**
     * Receives the file path resolved from a document-picker Uri. On error, the import is
     * cancelled and a toast is shown. Task 0 sends the path down the backup route through
     * showErrorDialog. Route tasks are checked by extension and then imported, and a mismatch
     * cancels the import and shows the extension error.
     */
    fun onRequestHandlePathOz(pathOz: ResolvedPath, throwable: Throwable?) {
        val path = pathOz.path
        if (throwable != null) {
            importViewModel.cancelImport()
            Toast.makeText(mActivity, throwable.message, Toast.LENGTH_LONG).show()
            Log.e(TAG, "onRequestHandlePathOz: ", throwable)
            return
        }
        if (pendingImportExportTask == 0) {
            launch(Dispatchers.Main) {
                showErrorDialog(this@ImportExportFragment, path)
            }
            return
        }
        if (isSupportedExtension(path)) {
            // Same code-to-format mapping as in onActivityResult: 2 is GPX, 3 is KML, and anything
            // else is GEOJSON.
            val format = when (pendingImportExportTask) {
                2 -> FileFormat.GPX
                3 -> FileFormat.KML
                else -> FileFormat.GEOJSON
            }
            importViewModel.importFile(path, format)
            return
        }
        importViewModel.cancelImport()
        showExtensionError()
    }

    /**
     * Runs the action for the pending task code. Imports open a picker: from Android R the system
     * document picker (result 201 for backups, 301 for routes), below R FilePickerActivity (200 or
     * 300) limited to one file with matching suffixes. Code 1 exports the database, codes 4, 5 and
     * 7 open the export dialog, and any other code logs a warning and redraws the row.
     */
    fun proceedWithCurrentTask() {
        when (pendingImportExportTask) {
            0 -> { // Import database/backup file
                val intent: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        )
                    } else {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI
                        )
                    }

                    // Setting the type clears the data Uri that the constructor set, and the last
                    // action assignment wins. The system therefore receives an
                    // ACTION_OPEN_DOCUMENT request for openable zip files.
                    intent.type = "application/zip"
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra("return-data", true)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivityForResult(intent, 201)
                } else {
                    // Below Android R, the bundled file picker is limited to one file, hides
                    // images and videos, and filters by the zip suffix in both cases.
                    intent = Intent(mActivity, FilePickerActivity::class.java)
                    intent.putExtra(
                        "CONFIGS", Configurations.Builder()
                                .setPortraitSpanCount(1)
                                .setMaxSelection(1)
                                .setShowFiles(true)
                                .setSingleChoiceMode(true)
                                .setShowImages(false)
                                .setShowVideos(false)
                                .setSuffixes(*arrayOf("zip", "ZIP"))
                                .build()
                    )
                    startActivityForResult(intent, 200)
                }
            }

            1 -> { // Export database/backup file
                importJob?.cancel()
                // The export runs on the main dispatcher, and the previous export job is cancelled
                // before this one is stored.
                importJob = launch(Dispatchers.Main) {
                    DatabaseBackup.exportDatabase(mActivity)
                }
            }

            2 -> { // Import GPX using file picker
                val intent: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        )
                    } else {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI
                        )
                    }

                    // The picker filters to application/octet-stream, and the returned file's
                    // extension is checked afterwards by isSupportedExtension.
                    intent.type = "application/octet-stream"
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra("return-data", true)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    startActivityForResult(intent, 301)
                } else {
                    intent = Intent(mActivity, FilePickerActivity::class.java)
                    intent.putExtra(
                        "CONFIGS", Configurations.Builder()
                                .setPortraitSpanCount(1)
                                .setMaxSelection(1)
                                .setShowFiles(true)
                                .setSingleChoiceMode(true)
                                .setShowImages(false)
                                .setShowVideos(false)
                                .setSuffixes(*arrayOf("gpx", "GPX"))
                                .build()
                    )
                    startActivityForResult(intent, 300)
                }
            }

            3 -> { // Import KML using file picker
                val intent: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        )
                    } else {
                        intent = Intent(
                            Intent.ACTION_PICK, MediaStore.Video.Media.INTERNAL_CONTENT_URI
                        )
                    }

                    // KML uses its own MIME type here. As with GPX, the result comes back under
                    // 301 and is checked by extension.
                    intent.type = "application/vnd.google-earth.kml+xml"
                    intent.action = Intent.ACTION_GET_CONTENT
                    intent.action = Intent.ACTION_OPEN_DOCUMENT
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.putExtra("return-data", true)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    startActivityForResult(intent, 301)
                } else {
                    intent = Intent(mActivity, FilePickerActivity::class.java)
                    intent.putExtra(
                        "CONFIGS", Configurations.Builder()
                                .setPortraitSpanCount(1)
                                .setMaxSelection(1)
                                .setShowFiles(true)
                                .setSingleChoiceMode(true)
                                .setShowImages(false)
                                .setShowVideos(false)
                                .setSuffixes(*arrayOf("kml", "KML"))
                                .build()
                    )
                    startActivityForResult(intent, 300)
                }
            }
            6 -> { // Import GeoJSON using file picker
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The wildcard type combined with EXTRA_MIME_TYPES lets the document picker
                    // accept any of the five listed types.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "*/*"
                        putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "application/geo+json",
                                "application/vnd.geo+json",
                                "application/json",
                                "application/octet-stream",
                                "text/plain"
                            )
                        )
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    startActivityForResult(intent, 301)
                } else {
                    val intent = Intent(mActivity, FilePickerActivity::class.java)
                    intent.putExtra(
                        "CONFIGS", Configurations.Builder()
                                .setPortraitSpanCount(1)
                                .setMaxSelection(1)
                                .setShowFiles(true)
                                .setSingleChoiceMode(true)
                                .setShowImages(false)
                                .setShowVideos(false)
                                .setSuffixes(*arrayOf("geojson", "GEOJSON", "json", "JSON"))
                                .build()
                    )
                    startActivityForResult(intent, 300)
                }
            }

            4 -> { // Export GPX
                // The task code is passed to the dialog unchanged as exportType, and the same
                // applies to 5 and 7.
                showExportDialog(4)
            }
            5 -> { // Export KML
                showExportDialog(5)
            }
            7 -> { // Export GeoJSON
                showExportDialog(7)
            }
            else -> {
                // Reached for -1 or any code that has no branch above.
                Log.w(TAG, "proceedWithCurrentTask: no pending task (task=$pendingImportExportTask)")
                refreshCurrentItem()
            }
        }
    }

    /**
     * Clear all selection states in the items list
     */
    fun clearSelection() {
        // Skipped when the fragment has no view, because the adapter lives on the view's
        // RecyclerView.
        if (view != null) {
            for (item in items) {
                if (item.selected) {
                    item.selected = false
                }
            }
            val recyclerView = this.binding.recyclerView
            val adapter = recyclerView.adapter
            if (adapter != null) {
                // The whole list is redrawn, since any number of rows may have changed.
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Refresh the current item in the list
     */
    fun refreshCurrentItem() {
        // Redraws only the row at itemClickPosition. Unlike clearSelection, this method has no
        // view check.
        val adapter = this.binding.recyclerView.adapter
        if (adapter != null) {
            adapter.notifyItemChanged(this.itemClickPosition)
        }
    }

    /**
     * Show export dialog based on export type
     */
    fun showExportDialog(exportType: Int) {
        val routes = this.routes
        // An empty routes list falls through to the "no routes to export" toast.
        if (!routes.isEmpty()) {
            for (route in routes) {
                // Every route is deselected before the dialog opens, so the dialog starts with
                // nothing selected. This also happens on a tap that is debounced below.
                route.isSelected = false
            }
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return
            // The timestamp is updated only when the dialog will actually open. Example: taps at
            // 5000 ms and 5600 ms show the dialog once, and the second tap returns silently.
            ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime()
            val fragmentManager = getParentFragmentManager()
            val listener = this.exportListener
            val exportDialogFragment = ExportDialogFragment().apply {
                this.routes = routes
                this.exportType = exportType
                this.listener = listener
            }
            // The dialog is shown on the parent fragment manager under the tag r71.
            exportDialogFragment.show(fragmentManager, "r71")
            return
        }
        Toast.makeText(
            mActivity, getString(R.string.no_routes_to_export), Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Show error message for invalid file extension
     */
    fun showExtensionError() {
        val requireActivity = mActivity
        val getString = getString(R.string.error)
        // The message depends on the task: 2 uses the GPX text, 6 the GeoJSON text, and every
        // other code the KML text.
        val getString2 = when (this.pendingImportExportTask) {
            2 -> getString(R.string.import_gpx_extension_error)
            6 -> getString(R.string.import_geojson_extension_error)
            else-> getString(R.string.import_kml_extension_error) // 3 = KML
        }
        DialogUtils.showMessageDialog(
            requireActivity,
            getString,
            getString2,
            getString(
                R.string.ok
            )
        )
    }

}
