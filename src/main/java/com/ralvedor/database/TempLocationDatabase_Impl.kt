/*
 * Concrete TempLocationDatabase that differs from the other two database classes in its single
 * table, LocationRecord, and in building OpenDelegateImpl without a number; routesDao returns a
 * lazily created record DAO, d and j return empty collections, and k registers LocationRecordDao
 * with an empty list.
 */
package com.ralvedor.database

import com.ralvedor.dao.LocationRecordDao
import unnamed.LocationRecordDao as LocationRecordDao_Impl
import androidx.room.migration.AutoMigrationSpec
import kotlin.reflect.KClass
import unnamed.OpenDelegateImpl
import unnamed.TableTracker
import androidx.room.RoomOpenDelegate

class TempLocationDatabase_Impl : TempLocationDatabase() {
    /**
     * Instantiated on the first routesDao() call, then the same instance is returned each time.
     */
    private val daoLazy = lazy {
        LocationRecordDao_Impl(this)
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
            "LocationRecord"
        )
    }

    override fun f(): RoomOpenDelegate =
        OpenDelegateImpl(
            this
        )

    override fun j(): Set<Nothing> {
        return mutableSetOf()
    }
    override fun k(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
        val result = LinkedHashMap<KClass<*>, List<KClass<*>>>()
        result.put(LocationRecordDao::class, emptyList())
        return result
    }

}
