package com.ralvedor.database

import android.content.Context
import androidx.room.Room
import com.ralvedor.dao.LocationRecordDao
import unnamed.DatabaseHost
import unnamed.VersionMigration

abstract class TempLocationDatabase : DatabaseHost() {
    abstract fun routesDao(): LocationRecordDao

    companion object {

        /**
         * Volatile so a write to INSTANCE is seen at once by every thread.
         */
        @Volatile
        @JvmField
        var INSTANCE: TempLocationDatabase? = null

        /** The companion itself (R8 merged its class into DatabaseHolder): the lock of the singleton. */
        @JvmField
        val lock = this

        // Migration from schema version 1 to 2.
        val migration = VersionMigration(1, 2, 16)

        /** The one TempLocationDatabase (its getter and file name are not in the tree: the class name is used). */
        fun getInstance(context: Context): TempLocationDatabase = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, TempLocationDatabase::class.java, "TempLocationDatabase")
                .addMigrations(migration).build().also { INSTANCE = it }
        }
    }
}
