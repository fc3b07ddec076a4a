package com.ralvedor.database

import android.content.Context
import androidx.room.Room
import com.ralvedor.dao.LocationPointsDao
import com.ralvedor.dao.RoutesDao
import unnamed.DatabaseHost

abstract class AppDatabase : DatabaseHost() {

    abstract fun routesDao(): RoutesDao

    /** The older version's LocationPoint table in this file (no Room entity now). */
    fun locationPointsDao() = LocationPointsDao(this)

    companion object {

        /**
         * Volatile makes a write to INSTANCE visible to other threads at once.
         */
        @Volatile
        @JvmField
        var INSTANCE: AppDatabase? = null

        /** The companion itself (R8 merged its class into CryptoAndStorageHelper): the lock of the singleton. */
        @JvmField
        val lock = this

        /**
         * The one AppDatabase, opened at first use on the file "AppDatabase". The six migrations that
         * CryptoAndStorageHelper.getDatabase adds (DatabaseFactory.migrations) are not in the tree.
         */
        fun getDatabase(context: Context): AppDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "AppDatabase").build()
                .also { INSTANCE = it }
        }

        fun getInstance(context: Context) = getDatabase(context)
    }
}
