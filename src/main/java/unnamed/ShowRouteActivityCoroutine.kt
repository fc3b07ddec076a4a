/*
 * Runs one of several background jobs for a route screen, chosen by index. Index 0 runs a route
 * task on Dispatchers.IO. Indexes 1 to 3 run an export and then show its result in a dialog. Any
 * other index runs a task and returns its value. withContext returns to the caller's context, so
 * the dialog code runs there after the IO work finishes.
 */
package unnamed

import android.app.Application
import android.app.Dialog
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.entity.LocationRoute
import com.ralvedor.helpers.ExportResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background jobs started from [ShowRouteActivity]; [index] selects which one runs.
 */
class ShowRouteActivityCoroutine(
    private val activity: ShowRouteActivity,
    private val index: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (index) {
            0 -> {
                val viewModel: RouteViewModel = activity.routeViewModel
                val route: LocationRoute = activity.route
                withContext(Dispatchers.IO, RouteSuspendTask(route, viewModel, 27))
            }

            1 -> showExportResult(0, "file.geojson")
            2 -> showExportResult(1, "file.gpx")
            3 -> showExportResult(2, "file.kml")
            else -> {
                val viewModel: RouteViewModel = activity.routeViewModel
                val route: LocationRoute = activity.route
                val app: Application = viewModel.getApplication()
                return withContext(Dispatchers.IO, SuspendTaskLambda(app, route, null, 5) as suspend CoroutineScope.() -> Any?)
            }
        }
        // Indexes 0 to 3 return Unit. Only the else branch returns the task's value.
        return Unit
    }

    /** Runs export [task] off the main thread and shows its outcome in a dialog. */
    private suspend fun showExportResult(task: Int, defaultName: String) {
        val result: ExportResult = withContext(Dispatchers.IO, ExportFileAction(activity, task))
        // No dialog is shown on a finishing or destroyed activity.
        if (!activity.isFinishing && !activity.isDestroyed) {
            var message = result.message
            if (result.success) {
                // For example, index 2 with a successful export and a null fileName ends the
                // message with Documents/file.gpx.
                message += " to: \nPhone Storage/Documents/${result.fileName ?: defaultName}"
            }
            val dialog: Dialog? = activity.loadingDialog
            // The loading dialog may be null. It is dismissed before the alert appears.
            dialog?.dismiss()
            showAlertDialog(
                activity,
                "",
                message,
                "Ok"
            )
        }
    }
}
