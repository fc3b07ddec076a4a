package unnamed

import android.content.Context
import android.util.Log
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the build: loading a saved route's track points, the piece of the merged
 * SuspendTaskLambda (case 5), written while that class was out of the build; ShowRouteActivityCoroutine
 * now runs the case itself on the IO dispatcher. The points come from the route's GPX file (GpxFiles.readRoutePoints, the
 * twin of RouteFileUtils.readRoutePoints).
 */
class LoadTrackPointsTask(private val context: Context, private val route: LocationRoute) : suspend (CoroutineScope) -> List<*> {

    override suspend fun invoke(scope: CoroutineScope): List<*> {
        var list: List<*>
        try {
            val applicationContext = context.applicationContext
            // If no points are read, pending database rows are converted and the
            // points are read once more. Any exception is logged and yields an empty
            // list.
            list = GpxFiles.readRoutePoints(applicationContext, route)
            if (list.isEmpty()) {
                LocationPointGpxBackfill.convertPending(applicationContext, AppDatabase.getDatabase(applicationContext))
                list = GpxFiles.readRoutePoints(applicationContext, route)
            }
        } catch (e44: Exception) {
            Log.e("LocationRouteSyncManager", "loadTrackPoints failed", e44)
            list = emptyList<Any>()
        }
        return list
    }
}
