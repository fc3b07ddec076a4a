/*
 * Written for the build: the routes store that the sync code wraps around the routes DAO
 * (RouteStore(dao)), with the calls it makes: the DAO itself, insert, update (also as updateRoute),
 * the list of routes and the route of a uuid among them.
 */
package unnamed

import com.ralvedor.dao.RoutesDao
import com.ralvedor.entity.LocationRoute

class RouteStore(val dao: RoutesDao) {
    fun insert(route: LocationRoute): Long = dao.insert(route)

    fun update(route: LocationRoute): Int = dao.update(route)

    fun updateRoute(route: LocationRoute): Int = dao.update(route)

    fun getRoutes(): List<LocationRoute> = dao.getRoutes()

    fun findByUuid(uuid: String): LocationRoute? = dao.getRoutes().firstOrNull { it.locationRouteUuid == uuid }
}
