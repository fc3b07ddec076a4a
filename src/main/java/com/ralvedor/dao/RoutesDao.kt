package com.ralvedor.dao

import androidx.sqlite.db.SupportSQLiteQuery
import com.ralvedor.entity.LocationRoute
import kotlinx.coroutines.flow.Flow

/**
 * The routes DAO of AppDatabase and TempDatabase (table LocationRoute). Its implementation is
 * unnamed.RoutesDaoImpl; its SQL is in unnamed/RoutesDaoTasks.kt.
 */
interface RoutesDao {
    /** A raw query that answers one number, e.g. a WAL checkpoint. */
    fun checkpoint(query: SupportSQLiteQuery): Int

    fun deleteAll()

    fun deleteAllRoutes(): Int

    fun deleteRoute(uuid: String): Int

    /** Routes not deleted, latest first, again after each change. */
    fun getRouteList(): Flow<List<LocationRoute>>

    /** Routes not deleted, latest first. */
    fun getRoutes(): List<LocationRoute>

    fun getRoutesCount(): Int

    fun getRoutesPendingGpxDownload(): List<LocationRoute>

    fun getRoutesPendingGpxUpload(): List<LocationRoute>

    fun getUnsyncedRoutes(): List<LocationRoute>

    /** Inserts, or replaces the route with the same uuid; returns the row id. */
    fun insert(route: LocationRoute): Long

    /** Marks the route deleted and not synced, so that the next push tells the server. */
    fun softDeleteRoute(uuid: String, updatedAt: String): Int

    fun update(route: LocationRoute): Int
}
