/*
 * Lets a subscribed user back up the app database to a zip file and restore it from a zip picked
 * on the device. The import and export cards set `task` and then call makePermissionRequest. Once
 * storage access is granted, either at once or later in onPermissionsResultReceived, `task`
 * decides whether the file picker opens or the export runs. The picker's choice comes back in
 * onActivityResult under request code 200 and goes to importDatabase. That method runs
 * getImportStatus in a coroutine and shows the message of the DbImportStatus it returns. Banner
 * ads and lock icons are hidden for subscribers.
 */
package com.ralvedor.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.ralvedor.R
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.RecordRouteActivity
import com.ralvedor.drive.SyncDatabase
import com.ralvedor.helpers.AdProvider
import com.ralvedor.helpers.Constant
import com.ralvedor.helpers.DbImportStatus
import com.ralvedor.permissions.PermissionChecker
import com.ralvedor.permissions.Permissions
import com.ralvedor.utils.DatabaseUtil
import com.ralvedor.utils.DialogUtils
import com.ralvedor.utils.FileUtils
import com.ralvedor.utils.ZipManager
import com.startapp.android.publish.ads.banner.Banner

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportExportFragment : BaseFragment() {


    companion object {

        /**
         * Codes stored in `task`; they are only compared by equality when a permission request
         * succeeds.
         */
        var TASK_IMPORT = 0

        private var TASK_EXPORT = 1

    }

    /**
     * Defaults to export. It is not written to savedInstanceState here, so it holds only for this
     * instance.
     */
    var task = TASK_EXPORT

    /**
     * Holds the picker's latest selection; it is cleared before each fill so older picks never
     * leak into a new import.
     */
    private val mediaFiles = ArrayList<MediaFile>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_import_export
    }

    override fun getTAGName(): String {
        return javaClass.simpleName
    }

    override fun getTitle(): Int {
        return R.string.import_export_data
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribers lose the banner and both lock icons. The banner setup below still runs for
        // every user.
        if (RouteRecordApp.instance.isSubscribed()) {
            requireView().findViewById<Banner>(R.id.adContainer).hideBanner()
            requireView().findViewById<ImageView>(R.id.ivLockImport).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.ivLockExport).visibility = View.GONE
            requireView().findViewById<Banner>(R.id.adContainer).visibility = View.GONE
        }
        AdProvider.getInstance().setUpStartAppBannerAd(
            requireView().findViewById(R.id.adContainer)
        )
        Log.d(TAG, "onViewCreated")

        // Repeats the hiding when a purchase completes while this view is alive. Null or false
        // values are ignored, and the subscription is checked again before anything changes.
        routeViewModel.getPurchaseSuccess().observe(viewLifecycleOwner, Observer {
            if (it != null && it) {
                if (RouteRecordApp.instance.isSubscribed()) {
                    requireView().findViewById<Banner>(R.id.adContainer).hideBanner()
                    requireView().findViewById<Banner>(R.id.adContainer).visibility = View.GONE
                    requireView().findViewById<ImageView>(R.id.ivLockImport).visibility =
                        View.GONE
                    requireView().findViewById<ImageView>(R.id.ivLockExport).visibility =
                        View.GONE
                }
            }
        })

        // For non-subscribers, the subscribe dialog appears only when the host is a
        // RecordRouteActivity; otherwise the click does nothing. Subscribers must confirm the
        // import rules before the permission request.
        requireView().findViewById<CardView>(R.id.cvImport).setOnClickListener {
            if (!RouteRecordApp.instance.isSubscribed()) {
                if (getMActivity() is RecordRouteActivity) {
                    (getMActivity() as RecordRouteActivity).showSubscribeDialog()
                }
            } else {
                DialogUtils.showDialog(
                    getMActivity(),
                    R.string.import_rules,
                    R.string.import_rules_list,
                    R.string.import_text, DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // Set before requesting permissions, because both the immediate path and
                        // the deferred permission callback read `task` to pick the action.
                        task = TASK_IMPORT
                        makePermissionRequest()

                    },
                    R.string.cancel, DialogInterface.OnClickListener { dialog, which ->

                    }
                )
            }
        }

        // Export skips the rules dialog and goes straight to the permission request.
        requireView().findViewById<CardView>(R.id.cvExport).setOnClickListener {
            if (!RouteRecordApp.instance.isSubscribed()) {
                if (getMActivity() is RecordRouteActivity) {
                    (getMActivity() as RecordRouteActivity).showSubscribeDialog()
                }
            } else {
                task = TASK_EXPORT
                makePermissionRequest()
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "Result received")
        when (requestCode) {
            // 200 matches the request code used in openFilePicker. Results that are cancelled or
            // carry no data are ignored, and `!!` throws if the picker omits its media list.
            200 -> if (resultCode == Activity.RESULT_OK && data != null) {
                mediaFiles.clear()
                mediaFiles.addAll(data.getParcelableArrayListExtra(FilePickerActivity.MEDIA_FILES)!!)
                // An empty selection stops here. Otherwise only the first file is imported, which
                // fits the picker's limit of one selection.
                if (mediaFiles.size <= 0) return
                val path = mediaFiles[0].path
                importDatabase(path)
            }

        }
    }

    /**
     * Builds the read and write storage permissions with their explanation texts. When
     * PermissionChecker reports them granted, the chosen task runs now; otherwise nothing happens
     * here and the task resumes in onPermissionsResultReceived.
     */
    fun makePermissionRequest() {

        val permissionsList = arrayListOf<Permissions>()

        val readPermission = getString(R.string.read_storage_permission_text)
        permissionsList.add(Permissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, readPermission))

        val writePermission = getString(R.string.write_storage_permission_text)
        permissionsList.add(Permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, writePermission))

        if (PermissionChecker.getPermissions(getMActivity(), permissionsList)) {
            if(task == TASK_IMPORT){
                openFilePicker()
            }else{
                exportDatabase()
            }
        }
    }

    private fun openFilePicker() {

        val intent = Intent(getMActivity(), FilePickerActivity::class.java)
        // The picker shows only files ending in zip or ZIP, in one column, allows a single choice
        // and does its own permission check.
        intent.putExtra(
            FilePickerActivity.CONFIGS, Configurations.Builder()
                .setCheckPermission(true)
                .setShowFiles(true)
                .setShowImages(false)
                .setShowVideos(false)
                .setSuffixes("zip", "ZIP")
                .setPortraitSpanCount(1)
                .setMaxSelection(1)
                .build()
        )
        startActivityForResult(intent, 200)

    }

    private fun importDatabase(filePath: String) {
        // Runs on the main thread and shows progress first; getImportStatus moves only the unzip
        // onto IO. Every DbImportStatus outcome, including failures, is shown as a dialog with its
        // message. Only a thrown exception gives the failure toast, and finally hides the progress
        // in every case.
        launch(Dispatchers.Main) {
            showProgressDialog()
            try {

                getImportStatus(filePath).apply {
                    DialogUtils.showDialog(
                        getMActivity(), "", this.message, getString(
                            R.string.ok
                        ),
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        }, "",
                        DialogInterface.OnClickListener { dialog, which ->

                        }
                    )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                DialogUtils.showToast(getMActivity(), getString(R.string.import_status_failed))
            } finally {
                hideProgressDialog()
            }
        }
    }

    private fun exportDatabase() {
        // Export requires at least one route from the view model. zipDatabase is called on the
        // main dispatcher. Progress is hidden on each branch before the result is shown. The
        // success text shows a fixed location rather than one taken from the returned value.
        launch(Dispatchers.Main) {
            showProgressDialog()
            val dataList = routeViewModel.getAllRouteList()
            if (dataList.size > 0) {

                val route = ZipManager().zipDatabase(getMActivity())
                hideProgressDialog()
                if (route != null) {
                    DialogUtils.showDialog(
                        getMActivity(), "",
                        String.format(
                            getString(R.string.export_status_path),
                            "Phone Storage/Documents/Backup_RouteRecord.zip"
                        ), getString(
                            R.string.ok
                        ),
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        },
                        "",
                        DialogInterface.OnClickListener { dialog, which ->

                        }
                    )
                } else {
                    DialogUtils.showToast(
                        getMActivity(), getString(
                            R.string.export_status_unable
                        )
                    )
                }


            } else {
                hideProgressDialog()
                DialogUtils.showToast(
                    getMActivity(), getString(
                        R.string.export_status_no_data
                    )
                )
            }
        }
    }

    /**
     * Checks run in order and the first failure returns its code with a message. A blank path
     * gives EMPTY_FILE_PATH and a failed unzip gives INVALID_ZIP_FILE. An unlistable folder or
     * fewer than three entries gives INSUFFICIENT_FILES, and a missing required name gives
     * INVALID_FILE_NAME. After that come the import, append, cleanup and backup.
     */
    suspend fun getImportStatus(filePath: String):
            DbImportStatus {

        Log.d("import path", filePath)

        if (filePath.isBlank()) {
            return DbImportStatus(
                Constant.Companion.DbImportStatusCodes.EMPTY_FILE_PATH,
                getString(R.string.import_status_empty_path)
            )
        }
        var status = false
        withContext(Dispatchers.IO) {
            status = ZipManager().unZipDatabase(getMActivity(), filePath)
        }

        if (!status) {
            return DbImportStatus(
                Constant.Companion.DbImportStatusCodes.INVALID_ZIP_FILE,
                getString(R.string.import_status_unzip_failed)
            )
        }

        // Extracted files are read from a db_backup folder in the app's external Downloads
        // directory.
        val unZipDbPath =
            File(
                getMActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "db_backup"
            )

        val unZipDbFiles = unZipDbPath.listFiles()

        // A null listing means the folder is missing or unreadable. Nothing is deleted on this
        // path.
        if (unZipDbFiles == null) {
            return DbImportStatus(
                Constant.Companion.DbImportStatusCodes.INSUFFICIENT_FILES,
                getString(R.string.import_status_insufficient_files)
            )
        }

        // Example: a zip holding only AppDatabase and AppDatabase-wal gives 2 entries, so the
        // folder is deleted and the import is rejected. Three entries with a wrongly named file
        // pass here but fail the name check, which leaves the folder in place.
        if (unZipDbFiles.size < 3) {
            FileUtils.deleteDirRecursive(unZipDbPath)
            return DbImportStatus(
                Constant.Companion.DbImportStatusCodes.INSUFFICIENT_FILES,
                getString(R.string.import_status_insufficient_files)
            )
        }

        // Index 0 marks the main database, 1 the shm file and 2 the wal file. Names must match
        // exactly, case included, and extra files are allowed.
        val fileStatus = booleanArrayOf(false, false, false)


        for (unZipDbFile in unZipDbFiles) {

            if (unZipDbFile == null) {
                return DbImportStatus(
                    Constant.Companion.DbImportStatusCodes.INSUFFICIENT_FILES,
                    getString(R.string.import_status_file_null)
                )
            }
            when (unZipDbFile.name) {
                "AppDatabase" -> {
                    fileStatus[0] = true
                }
                "AppDatabase-shm" -> {
                    fileStatus[1] = true
                }
                "AppDatabase-wal" -> {
                    fileStatus[2] = true
                }
            }

        }

        var isAllPresent = true

        for (i in fileStatus.indices) {
            // AND-folds the flags, so a single missing file makes the result false.
            isAllPresent = isAllPresent and fileStatus[i]
        }

        if (!isAllPresent) {
            return DbImportStatus(
                Constant.Companion.DbImportStatusCodes.INVALID_FILE_NAME,
                getString(R.string.import_status_invalid_file_name)
            )
        }

        //start importing database
        DatabaseUtil.importDatabaseFile(getMActivity())
        // Only appendDatabase's result decides between SUCCESS and FAILED. The extracted folder is
        // deleted and backUpData runs whether or not the append succeeded.
        val importStatus = DatabaseUtil.appendDatabase(getMActivity())
        FileUtils.deleteDirRecursive(unZipDbPath)
        SyncDatabase.getInstance(getMActivity()).backUpData()

        return if (importStatus) DbImportStatus(
            Constant.Companion.DbImportStatusCodes.SUCCESS,
            getString(R.string.import_status_success)
        ) else DbImportStatus(
            Constant.Companion.DbImportStatusCodes.FAILED,
            getString(R.string.import_status_failed)
        )
    }


    override fun onPermissionsResultReceived(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // If PermissionChecker confirms the grant, the pending `task` resumes exactly as in
        // makePermissionRequest; otherwise only a denial toast appears.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            if(task == TASK_IMPORT){
                openFilePicker()
            }else{
                exportDatabase()
            }
        } else {
            DialogUtils.showToast(getMActivity(), getString(R.string.permissions_denied))
        }
    }

}
