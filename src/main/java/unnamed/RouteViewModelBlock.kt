package unnamed

import com.ralvedor.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Written for the build (the first commit lacks it): the view model's database work that
 * RecordRouteActivityTask runs on the IO dispatcher. Kind 1, the rating check's: how many routes
 * are saved.
 */
class RouteViewModelBlock(private val viewModel: RouteViewModel, val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        AppDatabase.getDatabase(viewModel.getApplication()).routesDao().getRoutesCount()
}
