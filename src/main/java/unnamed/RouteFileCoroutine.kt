/*
 * Written for the build (ShowErrorDialogCoroutine.processPathOnMain names it; the first commit
 * lacks it): a picked file's path handled on the main thread. The activity that hosts the
 * import/export screen hands the path to that screen's own handler (onRequestHandlePathOz), which
 * restores a backup zip or imports a route file as the pending task says; with no such screen
 * shown, nothing is done.
 */
package unnamed

import android.app.Activity
import com.ralvedor.activities.RecordRouteActivity
import kotlinx.coroutines.CoroutineScope

class RouteFileCoroutine(
    private val activity: Activity, private val path: String,
    @Suppress("unused") completion: Any?, @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        (activity as? RecordRouteActivity)?.importExportFragment?.onRequestHandlePathOz(ResolvedPath(path), null)
}
