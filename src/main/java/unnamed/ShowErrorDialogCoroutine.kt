/*
 * These helpers let coroutines drive ImportExportFragment. processPathOnMain runs
 * RouteFileCoroutine as the block on the main dispatcher for the given path. showErrorDialog shows
 * the fragment's dialog, imports from the path and reports the result message, or a failure
 * message, in a dialog.
 */
package unnamed

import com.rayo.routerecorder.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processPathOnMain(
    importExportFragment: ImportExportFragment,
    path: String,
): Any? {
    val activity = importExportFragment.mActivity
    return withContext(Dispatchers.Main, RouteFileCoroutine(activity, path, null, 0))
}

internal suspend fun showErrorDialog(
    importExportFragment: ImportExportFragment,
    path: String,
) {
    importExportFragment.showDialog(false, null)
    try {
        val exportResult = importExportFragment.importFromPath(path)
        DialogUtils.showMessageDialog(
            importExportFragment.mActivity,
            "",
            exportResult.message,
            importExportFragment.getString(R.string.ok),
            {},
            "",
            {}
        )
    } catch (ex: Exception) {
        // On failure the import-failed message is shown.
        ex.printStackTrace()
        DialogUtils.showMessageDialog(
            importExportFragment.mActivity,
            "",
            importExportFragment.getString(R.string.import_status_failed),
            importExportFragment.getString(R.string.ok),
            {},
            "",
            {}
        )
    } finally {
        // This runs after both success and failure, so the dialog is dismissed and the selection
        // cleared even when the import throws.
        importExportFragment.dismissDialog()
        importExportFragment.clearSelection()
    }
}
