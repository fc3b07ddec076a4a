/*
 * Queries the route DAO of the repository's store when invoked: mode 0 returns getRoutes, and
 * every other mode returns getRoutesCount.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RouteQueryTask(private val repository: RouteRepository, private val mode: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val store = repository.store
        return when (mode) {
            0 -> store.dao.getRoutes()
            else -> store.dao.getRoutesCount()
        }
    }
}
