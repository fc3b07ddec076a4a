package com.ralvedor.database

import com.ralvedor.dao.LocationRecordDao
import unnamed.DatabaseHolder
import unnamed.DatabaseHost
import unnamed.VersionMigration

abstract class TempLocationDatabase : DatabaseHost() {
    abstract fun routesDao(): LocationRecordDao

    companion object {

        /**
         * Volatile so a write to INSTANCE is seen at once by every thread.
         */
        @Volatile
        private var INSTANCE: TempLocationDatabase? = null

        private val lock = DatabaseHolder(22)

        // Migration from schema version 1 to 2.
        val migration = VersionMigration(1, 2, 16)
    }
}
