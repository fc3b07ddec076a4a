/*
 * Gives the UI access to stored routes and their location points through two repositories built on
 * the app database. Suspend methods move their repository call to the IO dispatcher and return its
 * result to the caller. Location point inserts are fire-and-forget coroutines on this view model's
 * own scope. That scope is tied to parentJob, which onCleared cancels.
 */
package com.ralvedor.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationPoint
import com.ralvedor.entity.Route
import com.ralvedor.repository.LocationPointsRepository
import com.ralvedor.repository.RoutesRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.CoroutineContext

class RouteViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {

    private val parentJob = Job()
    /**
     * Every launch here is a child of parentJob, so cancelling it stops pending work; the default
     * dispatcher is Main, so the IO launches name their dispatcher explicitly.
     */
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    private val routesRepository: RoutesRepository
    private val locationPointsRepository: LocationPointsRepository
    var allRouteList: LiveData<List<Route>>

    init {
        val routesDao = AppDatabase.getDatabase(application).routesDao()
        routesRepository = RoutesRepository(routesDao)

        val locationPointsDao = AppDatabase.getDatabase(application).locationPointsDao()
        locationPointsRepository = LocationPointsRepository(locationPointsDao)
        // Observable list for the UI to watch, unlike getAllRouteList, which fetches once.
        allRouteList = routesRepository.allRoutes

    }

    suspend fun getAllRouteList() : List<Route> {
        return withContext(Dispatchers.IO) {
            routesRepository.getRoutes()
        }
    }
    override fun onCleared() {
        super.onCleared()
        parentJob.cancel()
    }
    //-----------Routes------------------------

    suspend fun insert(route: Route): Long {
        return withContext(Dispatchers.IO) {
            // The timestamp is written onto the caller's own Route object before it is stored, so
            // the caller sees it too.
            route.updatedAt = Date()
            routesRepository.insert(route)
        }
    }

    suspend fun update(route: Route): Int {
        return withContext(Dispatchers.IO) {
            route.updatedAt = Date()
            routesRepository.update(route)
        }
    }

    //----------Location

    fun insert(locationPoint: LocationPoint) {
        // Returns at once without a result; the caller cannot await completion, and an unfinished
        // insert is cancelled if the view model is cleared.
        launch(Dispatchers.IO) {
            locationPointsRepository.insert(locationPoint)
        }
    }

    fun insert(locationPointList: List<LocationPoint>) {
        launch(Dispatchers.IO) {
            locationPointsRepository.insert(locationPointList)
        }
    }

    suspend fun getAllLocationPoint(routeUID: String): List<LocationPoint> {
        return withContext(Dispatchers.IO) {
            locationPointsRepository.getAllLocationPoint(routeUID)
        }
    }

    suspend fun deleteRoute(routeUID: String): Array<Int> {
        // Points are deleted before their route, and the returned array keeps that order: point
        // count first, then route count, e.g. [12, 1].
        val locationDeleteNumber = withContext(Dispatchers.IO){
            locationPointsRepository.deleteLocationPointsForRoute(routeUID)
        }
        val  RouteDeleteNumber = withContext(Dispatchers.IO){
            routesRepository.deleteRoute(routeUID)
        }
       return arrayOf(locationDeleteNumber, RouteDeleteNumber)
    }

    suspend fun getRouteCount(): Int {
        return withContext(Dispatchers.IO) {

            routesRepository.getRoutesCount()
        }
    }

    /**
     * Plain flag, not observable, unlike purchaseSuccess, which starts false.
     */
    var recordRoute: Boolean = false
    var purchaseSuccess = MutableLiveData<Boolean>(false)

}
