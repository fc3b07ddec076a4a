/*
 * Same wiring as AppDatabase_Impl but passing 1 instead of 0: a lazily built RoutesDaoImpl, a
 * table tracker over LocationRoute alone with empty shadow and view maps, an OpenDelegateImpl, no
 * results from d or j, and RoutesDao mapped to an empty list by k.
 */
package com.ralvedor.database

import com.ralvedor.dao.RoutesDao
import androidx.room.migration.AutoMigrationSpec
import kotlin.reflect.KClass
import unnamed.OpenDelegateImpl
import unnamed.RoutesDaoImpl
import unnamed.TableTracker
import androidx.room.RoomOpenDelegate

class TempDatabase_Impl : TempDatabase() {
    /**
     * Created once on first access and shared afterwards, since lazy defaults to synchronized
     * initialization.
     */
    private val daoLazy = lazy {
        RoutesDaoImpl(this, 1)
    }


    override fun routesDao() = daoLazy.value

    override fun d(map: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Nothing> {
        return ArrayList()
    }

    override fun e(): TableTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        return TableTracker(
            this,
            shadowTablesMap,
            viewTables,
            "LocationRoute"
        )
    }

    override fun f(): RoomOpenDelegate =
        OpenDelegateImpl(
            this, 1
        )

    override fun j(): Set<Nothing> {
        return mutableSetOf()
    }
    override fun k(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        result.put(RoutesDao::class, emptyList())
        return result
    }

}
