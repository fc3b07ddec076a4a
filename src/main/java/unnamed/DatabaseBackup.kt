/*
 * Written for the build: the database zip backup of the import/export screen, which the first
 * commit calls as DatabaseBackup but lacks (its export lives in the merged DatabaseExporter, out of
 * the build). exportDatabase zips AppDatabase with its -shm and -wal files and the routes' GPX files
 * (under routes/), the layout SuspendTaskLambda case 2 (the unzip) and ImportExportFragment.importFromPath read back;
 * prepareImport and importDatabase restore it as the first commit does: the unzipped database
 * (Downloads/db_backup of the app's external files) goes to TempAppDatabase, and
 * AppUtils.runWithActivity adds its GPX files and merges its routes into the open AppDatabase, so
 * the screens that follow the routes table see them at once.
 */
package unnamed

import android.app.Activity
import android.os.Environment
import android.util.Log
import android.widget.Toast
import com.rayo.routerecorder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object DatabaseBackup {
    private val DB_FILES = listOf("AppDatabase", "AppDatabase-shm", "AppDatabase-wal")

    /** Writes the backup zip to the app's Documents folder and tells where; null when it failed. */
    @JvmStatic
    suspend fun exportDatabase(activity: Activity): File? {
        val context = activity.applicationContext
        val zip = withContext(Dispatchers.IO) {
            try {
                val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
                dir.mkdirs()
                val target = File(dir, "route_recorder_backup_${System.currentTimeMillis()}.zip")
                ZipOutputStream(target.outputStream().buffered()).use { out ->
                    for (name in DB_FILES) {
                        val file = context.getDatabasePath(name)
                        if (file.exists()) out.put(file, name)
                    }
                    GpxFiles.getRoutesDir(context).listFiles()
                        ?.filter { it.isFile && it.name.endsWith(".gpx", true) && it.length() > 0 }
                        ?.forEach { out.put(it, "routes/" + it.name) }
                }
                target
            } catch (e: Exception) {
                Log.e("DatabaseBackup", "exportDatabase failed", e)
                null
            }
        }
        if (!activity.isFinishing) {
            val message = if (zip != null) activity.getString(R.string.database_backup_saved, zip.path)
                else activity.getString(R.string.database_backup_failed)
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
        return zip
    }

    private fun ZipOutputStream.put(file: File, entry: String) {
        putNextEntry(ZipEntry(entry))
        file.inputStream().use { it.copyTo(this) }
        closeEntry()
    }

    /** Closes the temporary database and copies the unzipped backup's database files into it (CaseSuspendLambda case 2). */
    @JvmStatic
    suspend fun prepareImport(activity: Activity) =
        withContext(Dispatchers.IO, CaseSuspendLambda(activity, null, 2) as suspend CoroutineScope.() -> Any?)

    /** Adds the backup's GPX files and moves the temporary database's routes into AppDatabase; false when none moved. */
    @JvmStatic
    suspend fun importDatabase(activity: Activity) = RouteLogTags.appUtils.runWithActivity(activity) == true
}
