package unnamed

import com.ralvedor.RouteRecordApp

/**
 * Written for the build (the first commit lacks it): the update check's version comparison
 * (RecordRouteActivity, against the remote settings' minimum versions). compareVersions answers
 * below 0 when the installed version is older than the given one, 0 when equal, above 0 when
 * newer; versions are compared number by number ("5.10" is newer than "5.9"), a missing number
 * counting as 0.
 */
object LogUtils {
    @JvmStatic
    fun compareVersions(version: String): Int {
        val app = RouteRecordApp.instance
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: "0"
        val a = installed.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val b = version.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val diff = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }
}
