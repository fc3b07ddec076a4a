/*
 * Wraps blocking Drive REST calls in Play services Tasks that all run on one shared single-thread
 * executor, so uploads, downloads, listings and deletions run one at a time, in submission order,
 * off the calling thread. Each method builds a Callable that executes a Drive request
 * synchronously and hands its id or listing back as the Task result. Every file is kept in the app
 * data space named "appDataFolder". An upload whose DBFiles record already has an id deletes that
 * remote copy first and then creates a new one, so the returned id replaces the old one.
 */
package com.ralvedor.drive

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.http.FileContent
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.FileList
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * A utility for performing read/write operations on Drive files in the app data folder via the REST API.
 */
class DriveServiceHelper(private val mDriveService: Drive) {
    /**
     * With only one worker thread, the delete-then-create in uploadFile cannot interleave with a
     * listing or another upload queued on this helper.
     */
    private val mExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * The Task completes with the id Drive assigns to the newly created file.
     */
    fun uploadFile(files: DBFiles): Task<String?> {

        return Tasks.call(
                mExecutor,
                Callable<String?> {
                    val fileContent = FileContent(files.mimeType, File(files.path))
                    // Only this branch catches IOException; an IOException in the else branch
                    // propagates out of the Callable and fails the Task instead.
                    if (files.id != null) {
                        try {
                            // Replace the existing copy with a new upload
                            mDriveService.files()
                                ?.delete(files.id)
                                ?.execute()

                            val fileMetadata = com.google.api.services.drive.model.File()
                            fileMetadata.name = files.name
                            // Giving appDataFolder as the parent puts the file in the app-specific
                            // space that queryDbFiles searches.
                            fileMetadata.parents = listOf("appDataFolder")

                            // setFields("id") limits the response to the id, which is the only
                            // value read back.
                            val file = mDriveService.files().create(fileMetadata, fileContent)
                                    .setFields("id")
                                    .execute()
                            println("File ID: " + file.id)
                            return@Callable file.id
                        } catch (e: IOException) {
                            println("An error occurred: $e")
                            return@Callable "null"
                        }

                    } else {
                        val fileMetadata = com.google.api.services.drive.model.File()
                        fileMetadata.name = files.name
                        fileMetadata.parents = listOf("appDataFolder")

                        val file = mDriveService.files().create(fileMetadata, fileContent)
                                .setFields("id")
                                .execute()
                        println("File ID: " + file.id)
                        return@Callable file.id
                    }

                }
        )
    }

    /**
     * Streams the media bytes of fileId into filepath, replacing any existing file there; the Task
     * result simply echoes fileId.
     */
    fun downloadFile(fileId: String, filepath: String): Task<String?> {

        return Tasks.call(
                mExecutor,
                Callable {
                    // use closes the stream even when the download throws, and the exception then
                    // fails the Task.
                    FileOutputStream(filepath).use { outputStream ->
                        mDriveService.files()
                            ?.get(fileId)
                            ?.executeMediaAndDownloadTo(outputStream)
                    }
                    return@Callable fileId
                }
// Perform the file download
        )
    }

    fun queryDbFiles(mimeType: String): Task<FileList?> {

        return Tasks.call(
                mExecutor,
                Callable {
                    // A null page token requests the first page.
                    var pageToken: String? = null
                    var result: FileList?
                    val allFiles = mutableListOf<com.google.api.services.drive.model.File>()
                    do {
                        // Only id and name of each file plus nextPageToken are requested, so other
                        // metadata fields stay unset.
                        result = mDriveService?.files()?.list()?.setQ("mimeType='$mimeType'")
                                ?.setSpaces("appDataFolder")
                                ?.setFields("nextPageToken, files(id, name)")
                                ?.setPageToken(pageToken)
                                ?.execute()
                        for (file in result!!.files) {
                            System.out.printf("Found file: %s (%s)\n",
                                    file.name, file.id)
                        }
                        // Files from every page are accumulated; for example pages of 100 and 30
                        // files give 130 entries, and the second page's null token ends the loop.
                        allFiles.addAll(result.files)
                        pageToken = result.nextPageToken
                    } while (pageToken != null)
                    // result holds only the last page's object, so its files are replaced with the
                    // accumulated list to return every match in one FileList.
                    result?.files = allFiles
                     return@Callable result

                })
    }

    /**
     * Completes with fileId when Drive accepts the deletion.
     */
    fun deleteFile(fileId: String): Task<String?> {

        return Tasks.call(
                mExecutor,
                Callable {
                    try {
                        mDriveService.files()
                            .delete(fileId).execute()
                        return@Callable fileId
                    } catch (e: IOException) {
                        println("An error occurred: $e")
                        return@Callable "null"
                    }

                }
        )
    }
}
