package com.ralvedor.database

import android.content.Context
import androidx.room.Room
import com.ralvedor.dao.LocationPointsDao
import com.ralvedor.dao.RoutesDao
import unnamed.DatabaseHost

abstract class TempDatabase : DatabaseHost() {

    abstract fun routesDao(): RoutesDao

    /** The older version's LocationPoint table in this file (no Room entity now). */
    fun locationPointsDao() = LocationPointsDao(this)

    companion object {

        /**
         * Volatile so other threads see a write to INSTANCE at once.
         */
        @Volatile
        @JvmField
        var INSTANCE: TempDatabase? = null

        /** The companion itself (R8 merged its class into TimeoutHelper): the lock of the singleton. */
        @JvmField
        val lock = this

        /** The one TempDatabase, opened at first use on the file "TempAppDatabase". */
        fun getDatabase(context: Context): TempDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, TempDatabase::class.java, "TempAppDatabase").build()
                .also { INSTANCE = it }
        }

        fun getInstance(context: Context) = getDatabase(context)
    }
}
